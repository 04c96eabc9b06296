/*
 * Read-only absolute ordering built from the read-only config alone; its entry list and its
 * throwing create methods come from ReadOnlyAbstractOrderingImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.ordering;

import oracle.jdeveloper.faces.model.ordering.AbsoluteOrdering;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;

public class ReadOnlyAbsoluteOrderingImpl
  extends ReadOnlyAbstractOrderingImpl 
  implements AbsoluteOrdering
{
  public ReadOnlyAbsoluteOrderingImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl)
  {
    super(facesConfigImpl);
  }
}
