/*
 * Read-only before element; the cached entry list and the throwing create methods all come from
 * ReadOnlyAbstractOrderingImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.ordering;

import oracle.jdeveloper.faces.model.ordering.Before;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;

public class ReadOnlyBeforeImpl 
  extends ReadOnlyAbstractOrderingImpl 
  implements Before
{
  public ReadOnlyBeforeImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl)
  {
    super(facesConfigImpl);
  }
}
