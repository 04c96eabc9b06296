/*
 * Read-only after element; the cached entry list and the throwing create methods all come from
 * ReadOnlyAbstractOrderingImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.ordering;

import oracle.jdeveloper.faces.model.ordering.After;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;

public class ReadOnlyAfterImpl 
  extends ReadOnlyAbstractOrderingImpl 
  implements After
{
  public ReadOnlyAfterImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl)
  {
    super(facesConfigImpl);
  }
}
