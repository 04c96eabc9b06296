package oracle.jdevimpl.webapp.faces.config.modelimpl.renderer;

import oracle.jdeveloper.faces.model.renderer.RenderKitExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyExtensionImpl;

import org.w3c.dom.Node;

/**
 * Implementation of <code>RenderKitExtension</code> interface for read-only
 * Faces configurations.
 */
public class ReadOnlyRenderKitExtensionImpl extends ReadOnlyExtensionImpl
                                            implements RenderKitExtension {

  /**
   * Constructor.
   * @param facesConfigImpl the read-only faces-config
   * @param node            XML node for this configuration element
   */
  public ReadOnlyRenderKitExtensionImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl,
                                        Node node) {
    // All state comes from the given node through the superclass; this class only adds the
    // RenderKitExtension type.
    super(facesConfigImpl, node);
  }
}
