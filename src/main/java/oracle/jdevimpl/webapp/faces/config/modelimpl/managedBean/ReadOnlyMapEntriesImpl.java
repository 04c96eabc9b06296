/*
 * Read-only MapEntries holding a key class and value class from the constructor and a map entry
 * list built on first use. Every setter, clear and createMapEntry throws
 * UnsupportedOperationException.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import java.util.List;

import oracle.jdeveloper.faces.model.managedBean.MapEntries;
import oracle.jdeveloper.faces.model.managedBean.MapEntry;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyIDHolderImpl;

public class ReadOnlyMapEntriesImpl extends ReadOnlyIDHolderImpl implements MapEntries
{
  private String _keyClass;
  private String _valueClass;
  private List _mapEntries;


  /**
   * Both classes are stored as passed, including null, and cannot change afterwards.
   */
  public ReadOnlyMapEntriesImpl(AbstractReadOnlyFacesConfigImpl facesConfig, String keyClass, String valueClass)
  {
    super(facesConfig);
    _keyClass = keyClass;
    _valueClass = valueClass;
  }

  public String getKeyClass()
  {
    return _keyClass;
  }

  public void setKeyClass(String keyClass)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getValueClass()
  {
    return _valueClass;
  }

  public void setValueClass(String valueClass)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public List getMapEntries()
  {
    if (_mapEntries == null)
    {
      // Created through createList on the first call and returned as the same instance afterwards;
      // a freshly constructed object has no list until then.
      _mapEntries = createList();
    }
    return _mapEntries;
  }

  public void clear()
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public MapEntry createMapEntry(String key, String value)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }
}
