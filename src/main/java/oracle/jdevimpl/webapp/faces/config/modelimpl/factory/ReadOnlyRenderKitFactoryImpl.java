/*
 * Read-only render kit factory entry that holds a String class name; all behaviour is inherited
 * from ReadOnlyClassNameImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.jdeveloper.faces.model.factory.RenderKitFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyClassNameImpl;

public class ReadOnlyRenderKitFactoryImpl extends ReadOnlyClassNameImpl implements RenderKitFactory
{
  /**
   * className is passed through without any check.
   */
  public ReadOnlyRenderKitFactoryImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, String className)
  {
    super(facesConfigImpl, className);
  }
}
