/*
 * Read-only ManagedProperty whose name, class, value, map entries and list entries are fields set
 * by init, either from the full constructor or after the short one. Getters return the stored
 * fields, and containsNullValue is derived from the stored value. Every setter and clear method
 * throws UnsupportedOperationException.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import oracle.jdeveloper.faces.model.managedBean.ListEntries;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdeveloper.faces.model.managedBean.MapEntries;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ReadOnlyToolInfoImpl;

public class ReadOnlyManagedPropertyImpl extends ReadOnlyToolInfoImpl implements ManagedProperty
{
  private String _propertyName;
  private String _propertyClass;
  /**
   * A null here makes containsNullValue return true.
   */
  private String _value;

  private static final String _MAP_ENTRIES = "map-entries";
  private static final String _LIST_ENTRIES = "list-entries";

  private static final String _PROPERTY = "managed-property";
  private static final String _NAME = "property-name";
  private static final String _CLASS = "property-class";
  private static final String _VALUE = "value";
  private static final String _NULL_VALUE = "null-value";

  private ReadOnlyMapEntriesImpl _mapEntries;
  private ReadOnlyListEntriesImpl _listEntries;

  /**
   * Leaves every field null until init is called.
   */
  public ReadOnlyManagedPropertyImpl(AbstractReadOnlyFacesConfigImpl facesConfig)
  {
    super(facesConfig);
  }

  public ReadOnlyManagedPropertyImpl(AbstractReadOnlyFacesConfigImpl facesConfig, String propertyName, String propertyClass, String value,
    ReadOnlyMapEntriesImpl mapEntries, ReadOnlyListEntriesImpl listEntries)
  {
    this(facesConfig);
    init(propertyName, propertyClass, value, mapEntries, listEntries);
  }

  /**
   * Replaces all five fields on each call; the entries objects are kept by reference.
   */
  public void init(String propertyName, String propertyClass, String value,
    ReadOnlyMapEntriesImpl mapEntries, ReadOnlyListEntriesImpl listEntries)
  {
    _propertyName = propertyName;
    _propertyClass = propertyClass;
    _value = value;
    _mapEntries = mapEntries;
    _listEntries = listEntries;
  }

  public String getPropertyName()
  {
    return _propertyName;
  }

  public void setPropertyName(String name)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getPropertyClass()
  {
    return _propertyClass;
  }

  public void setPropertyClass(String propertyClass)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public MapEntries getMapEntries()
  {
    return _mapEntries;
  }

  public void clearMapEntries()
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public ListEntries getListEntries()
  {
    return _listEntries;
  }

  public void clearListEntries()
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getValue()
  {
    return _value;
  }

  /**
   * True exactly when the stored value is null, whatever map or list entries are set. For example,
   * a property built with value null and a map entries object still reports true.
   */
  public boolean containsNullValue()
  {
    if (getValue() == null)
    {
      return true;
    }
    return false;
  }

  public void setValue(String value)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  /**
   * Only property-name is required; property-class, value and any other name report false.
   */
  protected boolean isRequired(String name)
  {
    return _NAME.equals(name);
  }
}
