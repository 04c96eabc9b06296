package oracle.jdevimpl.webapp.faces.config.modelimpl.attribute;

import java.util.List;

import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.base.Extension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ReadOnlyToolInfoImpl;

/**
 * The read-only attribute implementation.
 * It is derived from the read-only toolinfo implementation.
 */
public class ReadOnlyAttributeImpl extends ReadOnlyToolInfoImpl
  implements Attribute
{

  /**
   * Initializes a new read-only attribute object.
   * @param facesConfigImpl the parent faces config object that owns this attribute
   */
  public ReadOnlyAttributeImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl)
  {
    super(facesConfigImpl);
  }

  /**
   * Overwrites all four values; the setters below all throw.
   */
  public void init(String attributeName, String attributeClass,
                   String defaultValue, String suggestedValue)
  {
    this._attributeName = attributeName;
    this._attributeClass = attributeClass;
    this._defaultValue = defaultValue;
    this._suggestedValue = suggestedValue;
  }

  public String getAttributeName()
  {
    return this._attributeName;
  }

  public void setAttributeName(String name)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getAttributeClass()
  {
    return this._attributeClass;
  }

  public void setAttributeClass(String attributeClass)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getDefaultValue()
  {
    return this._defaultValue;
  }

  public void setDefaultValue(String value)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getSuggestedValue()
  {
    return this._suggestedValue;
  }

  public void setSuggestedValue(String value)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  /**
   * Gets the attribute extensions list, created empty on first call; the parser fills it.
   * @return the attribute extensions list
   */
  public List getAttributeExtensions()
  {
    if (this._extensions == null)
      this._extensions = createList();
    return _extensions;
  }

  public Extension createAttributeExtension(Object o)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }

  private List   _extensions;
  private String _attributeName;
  private String _attributeClass;
  private String _defaultValue;
  private String _suggestedValue;
}
