/*
 * Read-only others entry that holds no data beyond what ReadOnlyIDHolderImpl keeps, and needs only
 * the read-only config to be built.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.ordering;

import oracle.jdeveloper.faces.model.ordering.Others;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyIDHolderImpl;

public class ReadOnlyOthersImpl 
  extends ReadOnlyIDHolderImpl 
  implements Others
{
  public ReadOnlyOthersImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl)
  {
    super(facesConfigImpl);
  }
}
