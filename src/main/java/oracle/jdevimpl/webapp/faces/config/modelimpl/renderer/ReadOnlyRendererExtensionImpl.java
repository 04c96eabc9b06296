package oracle.jdevimpl.webapp.faces.config.modelimpl.renderer;

import oracle.jdeveloper.faces.model.renderer.RendererExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyExtensionImpl;

import org.w3c.dom.Node;

/**
 * Implementation of <code>RendererExtension</code> interface for read-only
 * Faces configurations.
 */
public class ReadOnlyRendererExtensionImpl extends ReadOnlyExtensionImpl
                                           implements RendererExtension {
  /**
   * Constructor.
   * @param facesConfigImpl the read-only faces-config
   * @param node            XML node for this configuration element
   */
  public ReadOnlyRendererExtensionImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl,
                                       Node node) {
    // All state comes from the given node through the superclass; this class only adds the
    // RendererExtension type.
    super(facesConfigImpl, node);
  }
}
