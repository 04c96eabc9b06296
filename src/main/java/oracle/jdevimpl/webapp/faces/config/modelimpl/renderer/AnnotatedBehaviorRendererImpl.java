/*
 * Holds a behavior renderer's kit id, type and class as fixed values tied to the URL kept by the
 * superclass; the constructor sets them once, and both setters throw UnsupportedOperationException
 * instead of changing them.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.renderer;

import java.net.URL;

import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AnnotatedAttributeHolder;

public class AnnotatedBehaviorRendererImpl extends AnnotatedAttributeHolder {
  
  public AnnotatedBehaviorRendererImpl(URL owningUrl, String rendererKitId,
                                       String rendererType,
                                       String rendererClass) {
    super(owningUrl);
    _rendererKitId = rendererKitId;
    _rendererType = rendererType;
    _rendererClass = rendererClass;
  }

  public String getRendererKitId() {
    return _rendererKitId;
  }
  
  public String getRendererType() {
    return _rendererType;
  }

  public void setRenderType(String type) {
    throw new UnsupportedOperationException("update methods not supported");
  }

  public String getRendererClass() {
    return _rendererClass;
  }

  public void setRendererClass(String rendererClass) {
    throw new UnsupportedOperationException("update methods not supported");
  }

  /**
   * Leaves out the kit id, so renderers from different kits with the same type and class print the
   * same.
   */
  public String toString() {
    return "renderer: " + getRendererType() + ", " + getRendererClass();
  }
  
  private String _rendererKitId;
  private String _rendererType;
  private String _rendererClass;


}
