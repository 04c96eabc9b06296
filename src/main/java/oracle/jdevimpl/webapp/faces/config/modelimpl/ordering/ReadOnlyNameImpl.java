/*
 * Read-only name entry holding a fixed string given at construction; getName returns it as is, and
 * setName always throws UnsupportedOperationException.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.ordering;

import oracle.jdeveloper.faces.model.ordering.Name;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyIDHolderImpl;

public class ReadOnlyNameImpl 
  extends ReadOnlyIDHolderImpl 
  implements Name
{
  private String _name;

  public ReadOnlyNameImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, String name)
  {
    super(facesConfigImpl);
    // Stored as given, null or blank included, since no check is made.
    _name = name;
  }

  public String getName()
  {
    return _name;
  }

  public void setName(String name)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }
}
