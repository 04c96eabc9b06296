/*
 * Wraps a render-kit-extension XML node of a writable faces configuration as a RenderKitExtension.
 * All behaviour comes from ExtensionImpl; the constructor only passes on the configuration, the
 * node and the XmlKey.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.renderer;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.renderer.RenderKitExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ExtensionImpl;

import org.w3c.dom.Node;

/**
 * Implementation of <code>RenderKitExtension</code> interface for writable
 * Faces configurations.
 */
public class RenderKitExtensionImpl extends ExtensionImpl
                                    implements RenderKitExtension {
  public RenderKitExtensionImpl(AbstractFacesConfigImpl facesConfigImpl,
                                Node node, XmlKey xmlKey) {
    super(facesConfigImpl, node, xmlKey);
  }
}
