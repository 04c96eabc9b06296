/*
 * Read-only application factory entry that holds its class name as a String; ReadOnlyClassNameImpl
 * supplies all the behaviour.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.jdeveloper.faces.model.factory.ApplicationFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyClassNameImpl;

public class ReadOnlyApplicationFactoryImpl extends ReadOnlyClassNameImpl implements ApplicationFactory
{
  /**
   * className goes to the superclass as given, with no check here.
   */
  public ReadOnlyApplicationFactoryImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, String className)
  {
    super(facesConfigImpl, className);
  }
}
