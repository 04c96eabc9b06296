/*
 * Read-only ordering whose after and before parts are fixed at construction and returned as given
 * by the getters. createAfter and createBefore throw UnsupportedOperationException.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.ordering;

import oracle.jdeveloper.faces.model.ordering.After;
import oracle.jdeveloper.faces.model.ordering.Before;
import oracle.jdeveloper.faces.model.ordering.Ordering;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyIDHolderImpl;

public class ReadOnlyOrderingImpl 
  extends ReadOnlyIDHolderImpl 
  implements Ordering
{
  private After _after;
  private Before _before;

  public ReadOnlyOrderingImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, After after, Before before)
  {
    super(facesConfigImpl);
    // No null check is made, so a getter returns null if null was passed, as the writable
    // OrderingImpl does when a child is missing.
    _after = after;
    _before = before;
  }
  
  // Ordering implementation

  public After getAfter()
  {
    return _after;
  }
  
  public Before getBefore()
  {
    return _before;
  }

  public After createAfter()
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }
  
  public Before createBefore()
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }
}
