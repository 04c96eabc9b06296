/*
 * Holds a description and its language as fixed constructor values for the read-only faces-config
 * model. There is no DOM node, so the string also serves as the description object. Both setters
 * throw UnsupportedOperationException.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo;

import oracle.jdeveloper.faces.model.toolinfo.Description;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyLanguageImpl;

/**
 * ReadOnlyDescription implementation
 */
public class ReadOnlyDescriptionImpl extends ReadOnlyLanguageImpl implements Description
{
  String _description;

  public ReadOnlyDescriptionImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, 
                                 String description,
                                 String language)
  {
    super(facesConfigImpl, language);
    _description = description;
  }

  public boolean isString()
  {
    // False only when the constructor received null; in that case getDescription and
    // getDescriptionObject both return null.
    return _description != null;
  }

  public String getDescription()
  {
    return _description;
  }

  public void setDescription(String description)
  {
    throw new UnsupportedOperationException(
          "update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public Object getDescriptionObject()
  {
    return _description;
  }

  public void setDescriptionObject(Object object)
  {
    throw new UnsupportedOperationException(
          "update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String toString()
  {
    return "description: " + getDescription();
  }
}
