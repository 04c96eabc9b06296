/*
 * Read-only ListEntries holding a value class given at construction and a values list built on
 * first use. Every update method, and getListEntryNodes, throws UnsupportedOperationException.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import java.util.List;

import oracle.jdeveloper.faces.model.managedBean.ListEntries;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyIDHolderImpl;

public class ReadOnlyListEntriesImpl extends ReadOnlyIDHolderImpl implements ListEntries
{
  /**
   * Fixed at construction and returned as passed, including null.
   */
  private String _valueClass;
  private List _values;
  

  public ReadOnlyListEntriesImpl(AbstractReadOnlyFacesConfigImpl facesConfig, String valueClass)
  {
    super(facesConfig);
    _valueClass = valueClass;
  }

  public String getValueClass()
  {
    return _valueClass;
  }

  public void setValueClass(String valueClass)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public List getValues()
  {
    // Created through createList on the first call; later calls return that same instance.
    if (_values == null)
    {
      _values = createList();
    }
    return _values;
 }

  public List getListEntryNodes()
  {
    throw new UnsupportedOperationException("method not supported in ReadOnlyFacesConfigImpl");
  }

  public void clear()
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }
}
