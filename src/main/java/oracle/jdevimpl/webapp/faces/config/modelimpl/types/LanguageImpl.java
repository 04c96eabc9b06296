/*
 * Wraps a DOM element and reads or writes its language through an attribute rather than its text,
 * via the attribute helpers inherited from IDHolderImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.types;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;

import org.w3c.dom.Node;

public class LanguageImpl extends IDHolderImpl
{
  public LanguageImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    super ( facesConfigImpl, node, xmlKey );
  }

  /**
   * The language is stored in the element's xml:lang attribute, not in its text content.
   */
  public String getLanguage ()
  {
    return getAttributeValue(_LANG);
  }
  
  public void setLanguage ( String lang )
  {
    setAttributeValue(_LANG,lang);
  }
  
  /**
   * Kept with its xml prefix, so the helpers receive the prefixed attribute name.
   */
  private final static String _LANG = "xml:lang";
}
