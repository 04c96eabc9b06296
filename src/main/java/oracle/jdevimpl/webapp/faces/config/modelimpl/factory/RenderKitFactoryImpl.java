/*
 * Editable model type for a render kit factory entry backed by a DOM node; ClassNameImpl supplies
 * all behavior, and this class only adds the RenderKitFactory interface.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.factory.RenderKitFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

public class RenderKitFactoryImpl
  extends ClassNameImpl
  implements RenderKitFactory
{
  /**
   * The node and key are handed to ClassNameImpl as given.
   */
  public RenderKitFactoryImpl(AbstractFacesConfigImpl facesConfigImpl,
                              Node node,
                              XmlKey key)
  {
    super(facesConfigImpl, node, key);
  }
}
