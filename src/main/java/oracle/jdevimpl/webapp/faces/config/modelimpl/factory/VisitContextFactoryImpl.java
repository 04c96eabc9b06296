/*
 * Editable, DOM-backed model type for a visit context factory entry, built entirely on
 * ClassNameImpl with VisitContextFactory as its added interface.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.factory.VisitContextFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

public class VisitContextFactoryImpl
  extends ClassNameImpl
  implements VisitContextFactory
{
  /**
   * Node and key pass unchanged to ClassNameImpl.
   */
  public VisitContextFactoryImpl(AbstractFacesConfigImpl facesConfigImpl,
                                 Node node,
                                 XmlKey key)
  {
    super(facesConfigImpl, node, key);
  }
}
