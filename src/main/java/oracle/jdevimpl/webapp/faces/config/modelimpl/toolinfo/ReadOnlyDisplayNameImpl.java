/*
 * Holds a display name and its language, both fixed at construction, for the read-only
 * faces-config model. The language is passed to ReadOnlyLanguageImpl and the name is kept here;
 * setDisplayName throws UnsupportedOperationException.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo;

import oracle.jdeveloper.faces.model.toolinfo.DisplayName;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyLanguageImpl;

/**
 * ReadOnlyDisplayName implementation
 */
public class ReadOnlyDisplayNameImpl extends ReadOnlyLanguageImpl implements DisplayName
{
  /**
   * Set once by the constructor and never changed afterwards; a null name is accepted and returned
   * unchanged.
   */
  private String _displayName;

  /**
   * @param facesConfigImpl the AbstractReadOnlyFacesConfigImpl instance.
   * @param displayName the display name.
   * @param language the language of the display name.
   */
  public ReadOnlyDisplayNameImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, 
                                 String displayName, String language)
  {
    super(facesConfigImpl, language);
    _displayName = displayName;
  }

  public String getDisplayName()
  {
    return _displayName;
  }

  public void setDisplayName(String name)
  {
    throw new UnsupportedOperationException(
          "update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String toString()
  {
    return "DisplayName: " + getDisplayName();
  }
}
