/*
 * Editable, DOM-backed model type for a view declaration language factory entry; ClassNameImpl
 * carries all state and behavior, and this class only ties it to ViewDeclarationLanguageFactory.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.factory.ViewDeclarationLanguageFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

public class ViewDeclarationLanguageFactoryImpl
  extends ClassNameImpl
  implements ViewDeclarationLanguageFactory
{
  /**
   * All three arguments are forwarded unchanged to the superclass constructor.
   */
  public ViewDeclarationLanguageFactoryImpl(AbstractFacesConfigImpl facesConfigImpl,
                                            Node node,
                                            XmlKey key)
  {
    super(facesConfigImpl, node, key);
  }
}
