/*
 * Holds a language string given at construction instead of reading an attribute from a DOM node;
 * the getter returns it as given, possibly null, and the setter always throws
 * UnsupportedOperationException.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.types;

import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyIDHolderImpl;

public class ReadOnlyLanguageImpl extends ReadOnlyIDHolderImpl
{
  public ReadOnlyLanguageImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl,
                              String language)
  {
    super(facesConfigImpl);
    _language = language;
  }

  public String getLanguage ()
  {
    return _language;
  }
  
  public void setLanguage ( String language )
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  private String _language;
  
  private final static String _LANG = "lang";
}
