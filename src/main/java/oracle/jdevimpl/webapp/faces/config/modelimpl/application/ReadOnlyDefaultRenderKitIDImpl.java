/*
 * Holds a default render kit id as a fixed value inside a read-only faces config model: the getter
 * returns exactly the string given to the constructor, and the setter always throws
 * UnsupportedOperationException.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.jdeveloper.faces.model.application.DefaultRenderKitID;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyIDHolderImpl;

public class ReadOnlyDefaultRenderKitIDImpl
    extends ReadOnlyIDHolderImpl
    implements DefaultRenderKitID

{

  public ReadOnlyDefaultRenderKitIDImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, 
                                        String defaultRenderKitId)
  {
    super(facesConfigImpl);
    _defaultRenderKitId = defaultRenderKitId;
  }

  public String getDefaultRenderKitID()
  {

    return _defaultRenderKitId;
  }


  public void setDefaultRenderKitID(String id)
  {
    // The setter fails whatever the argument, null included, so the id can never change after
    // construction.
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  private String _defaultRenderKitId;

}
