/*
 * Holds a small and a large icon value plus a language, all fixed at construction, for the
 * read-only faces-config model. The getters return the stored values, including null, and both
 * setters throw UnsupportedOperationException.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo;

import oracle.jdeveloper.faces.model.toolinfo.Icon;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyLanguageImpl;

/**
 * ReadOnlyIcon implementation.
 */
public class ReadOnlyIconImpl extends ReadOnlyLanguageImpl implements Icon
{
  /**
   * Either icon value may be null on its own; nothing ties the two together.
   */
  private String smallIcon;
  private String largeIcon;
  
  /** Small icon element name. */
  private static final String _SMALL = "small-icon";
  /** Large icon element name. */
  private static final String _LARGE = "large-icon";

  public ReadOnlyIconImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, 
                          String smallIcon, String largeIcon, String language)
  {
    super(facesConfigImpl, language);
    this.smallIcon = smallIcon;
    this.largeIcon = largeIcon;
  }

  public String getSmallIcon()
  {
    return smallIcon;
  }

  public void setSmallIcon(String smallIcon)
  {
    throw new UnsupportedOperationException(
          "update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getLargeIcon()
  {
    return largeIcon;
  }

  public void setLargeIcon(String largeIcon)
  {
    throw new UnsupportedOperationException(
          "update methods not supported in ReadOnlyFacesConfigImpl");
  }
}
