/*
 * Read-only counterpart of AbstractOrderingImpl. getEntries returns a list that the inherited
 * createList builds once, and the object keeps it; both create methods throw
 * UnsupportedOperationException.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.ordering;

import java.util.List;

import oracle.jdeveloper.faces.model.ordering.Name;
import oracle.jdeveloper.faces.model.ordering.OrderingInterface;
import oracle.jdeveloper.faces.model.ordering.Others;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyIDHolderImpl;

public class ReadOnlyAbstractOrderingImpl 
  extends ReadOnlyIDHolderImpl 
  implements OrderingInterface
{
  private List _entries;

  public ReadOnlyAbstractOrderingImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl)
  {
    super(facesConfigImpl);
  }

  // OrderingInterface implementation

  public List getEntries()
  {
    // A strong, lazily set cache: unlike the soft one in the writable version it is never dropped,
    // so every later call returns the same list.
    if (_entries == null)
      _entries = createList();
      
    return _entries;
  }

  public Name createName(String name)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }

  public Others createOthers()
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }
}
