package oracle.jdevimpl.webapp.faces.config.modelimpl.attribute;

import java.util.List;

import oracle.jdeveloper.faces.model.attribute.Attribute;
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
   * Overwrites all four values.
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

  public String getAttributeClass()
  {
    return this._attributeClass;
  }

  public String getDefaultValue()
  {
    return this._defaultValue;
  }

  public String getSuggestedValue()
  {
    return this._suggestedValue;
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

  private List   _extensions;
  private String _attributeName;
  private String _attributeClass;
  private String _defaultValue;
  private String _suggestedValue;
}
