/*
 * Read-only ManagedBean whose eager flag, name, class, scope, map entries and list entries are
 * plain fields filled by init rather than read from DOM nodes. It can be built in one step with
 * the full constructor, or in two steps with the short constructor followed by init; until init
 * runs, the getters return false or null. Managed properties and extensions are lists created on
 * first request. Every setter, clear and create method throws UnsupportedOperationException, so
 * the fields change only through init.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import java.util.List;

import oracle.jdeveloper.faces.model.managedBean.ListEntries;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.managedBean.ManagedBeanExtension;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdeveloper.faces.model.managedBean.MapEntries;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ReadOnlyToolInfoImpl;

public class ReadOnlyManagedBeanImpl extends ReadOnlyToolInfoImpl implements ManagedBean
{

  private boolean _eager;
  private String _managedBeanName;
  private String _managedBeanClass;
  private String _managedBeanScope;
  static final String _MAP_ENTRIES = "map-entries";
  static final String _LIST_ENTRIES = "list-entries";

  private static final String _MANAGED_BEAN = "managed-bean";
  private static final String _NAME = "managed-bean-name";
  private static final String _CLASS = "managed-bean-class";
  private static final String _SCOPE = "managed-bean-scope";
  private static final String _PROPERTIES = "managed-property";
  private static final String __EXT = "managed-bean-extension";

  /**
   * Either entries object may be null; getMapEntries and getListEntries return whatever init
   * stored.
   */
  private ReadOnlyMapEntriesImpl _mapEntries;
  private ReadOnlyListEntriesImpl _listEntries;
  private List _properties;
  private List _extensions;

  /**
   * Leaves every field at its default until init is called.
   */
  public ReadOnlyManagedBeanImpl(AbstractReadOnlyFacesConfigImpl facesConfig)
  {
    super(facesConfig);
  }

  public ReadOnlyManagedBeanImpl(AbstractReadOnlyFacesConfigImpl facesConfig, boolean eager, String managedBeanName,
    String managedBeanClass, String managedBeanScope, ReadOnlyMapEntriesImpl mapEntries, ReadOnlyListEntriesImpl listEntries)
  {
    this(facesConfig);
    init(eager, managedBeanName, managedBeanClass, managedBeanScope, mapEntries, listEntries);
  }

  /**
   * This method is public and has no guard, so a second call replaces every field at once. The map
   * and list entries objects are stored by reference as passed.
   */
  public void init(boolean eager, String managedBeanName, String managedBeanClass, String managedBeanScope,
    ReadOnlyMapEntriesImpl mapEntries, ReadOnlyListEntriesImpl listEntries)
  {
    _eager = eager;
    _managedBeanName = managedBeanName;
    _managedBeanClass = managedBeanClass;
    _managedBeanScope = managedBeanScope;
    _mapEntries = mapEntries;
    _listEntries = listEntries;
  }

  public boolean isEager()
  {
    return _eager;
  }

  public void setEager(boolean eager)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getManagedBeanName()
  {
    return _managedBeanName;
  }

  public void setManagedBeanName(String name)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getManagedBeanClass()
  {
    return _managedBeanClass;
  }

  public void setManagedBeanClass(String managedBeanClass)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getManagedBeanScope()
  {
    return _managedBeanScope;
  }

  public void setManagedBeanScope(String managedBeanScope)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public List getManagedProperties()
  {
    // Built on the first call through createList and reused afterwards; nothing in this class adds
    // properties to it.
    if (_properties == null)
    {
      _properties = createList();
    }
    return _properties;
  }

  public ManagedProperty createManagedProperty(String name)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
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

  /**
   * Name, class and scope are the required children; any other name, such as managed-property,
   * reports false.
   */
  protected boolean isRequired(String name)
  {
    return _NAME.equals(name) || _CLASS.equals(name) || _SCOPE.equals(name);
  }

  public List getManagedBeanExtensions()
  {
    // Created on first use the same way as getManagedProperties, but kept in its own list.
    if (_extensions == null)
    {
      _extensions = createList();
    }
    return _extensions;
  }

  public ManagedBeanExtension createManagedBeanExtension(Object obj)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }


}
