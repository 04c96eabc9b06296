/*
 * Read-only partial view context factory entry that holds a String class name, unlike the
 * Node-backed PartialViewContextFactoryImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.jdeveloper.faces.model.factory.PartialViewContextFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyClassNameImpl;

public class ReadOnlyPartialViewContextFactoryImpl extends ReadOnlyClassNameImpl implements PartialViewContextFactory
{
  /**
   * Both arguments are forwarded unchanged to ReadOnlyClassNameImpl.
   */
  public ReadOnlyPartialViewContextFactoryImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, String className)
  {
    super(facesConfigImpl, className);
  }
}
