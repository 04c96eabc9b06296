/*
 * Editable, DOM-backed counterpart of ReadOnlyTagHandlerDelegateFactoryImpl: it pairs
 * TagHandlerDelegateFactory with ClassNameImpl and adds no members besides the constructor.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.factory.TagHandlerDelegateFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

public class TagHandlerDelegateFactoryImpl
   extends ClassNameImpl
   implements TagHandlerDelegateFactory
{
  /**
   * Takes the owning config, the DOM node for the entry and its XmlKey, and passes all three
   * unchanged to ClassNameImpl.
   */
  public TagHandlerDelegateFactoryImpl(AbstractFacesConfigImpl facesConfigImpl,
                                       Node node,
                                       XmlKey key)
  {
    super(facesConfigImpl, node, key);
  }
}
