package oracle.jdevimpl.webapp.faces.config.modelimpl.property;

import java.util.List;

import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdeveloper.faces.model.property.PropertyExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ReadOnlyToolInfoImpl;

/**
 * The read-only property implementation.
 * It is derived from the read-only toolinfo implementation.
 */
public class ReadOnlyPropertyImpl extends ReadOnlyToolInfoImpl 
  implements Property
{
  
  /**
   * Initializes a new read-only property object.
   * @param facesConfigImpl the parent faces config object that owns this property
   */
  public ReadOnlyPropertyImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl)
  {
    super(facesConfigImpl);
  }
  
  /**
   * Initializes a new read-only property object.
   * @param facesConfigImpl the parent faces config object that owns this property
   * @param propertyName the property name
   * @param propertyClass the property class name
   * @param defaultValue the property default value
   * @param suggestedValue the property suggested value
   */
  public ReadOnlyPropertyImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl,
                              String propertyName,
                              String propertyClass,
                              String defaultValue,
                              String suggestedValue)
  {
    // Delegates to the one-argument constructor, then stores the four values as given. Nulls are
    // accepted and nothing is checked.
    this(facesConfigImpl);
    init(propertyName, propertyClass, defaultValue, suggestedValue);
  }


  /**
   * Public and overwrites all four fields. It is the only way these values change, since every
   * setter throws.
   */
  public void init(String propertyName, String propertyClass,
                   String defaultValue, String suggestedValue)
  {
    this._propertyName = propertyName;
    this._propertyClass = propertyClass;
    this._defaultValue = defaultValue;
    this._suggestedValue = suggestedValue;
  }

  public String getPropertyName()
  {
    return this._propertyName;
  }

  public void setPropertyName(String name)
  {
    // Every setter throws UnsupportedOperationException, whatever argument is passed.
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getPropertyClass()
  {
    return this._propertyClass;
  }

  public void setPropertyClass(String propertyClass)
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
   * Gets the property extensions list
   * @return the property extensions list
   */
  public List getPropertyExtensions() 
  {
    // Created lazily on first call; later calls return that same instance until
    // impl_setPropertyExtensions replaces it. If null is set there, the next call creates a fresh
    // empty list.
    if(this._extensions == null)
      this._extensions = createList();
    return _extensions;
  }
  /**
   * Sets the property extensions list
   * @param ext the property extensions list
   */
  public void impl_setPropertyExtensions(List ext)
  {
    this._extensions = ext;
  }
  
  public PropertyExtension createPropertyExtension(Object o)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }
  
  protected boolean isRequired(String child)
  {
    // Same required children as the editable PropertyImpl: property-name and property-class.
    return _NAME.equals(child) || _CLASS.equals(child);
  }
  
  private static final String _NAME      = "property-name";
  private static final String _CLASS     = "property-class";

  private List   _extensions;
  private String _propertyName;
  private String _propertyClass;
  private String _defaultValue;
  private String _suggestedValue;
}
