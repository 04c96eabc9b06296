/*
 * Read-only exception handler factory entry that holds a String class name; all behaviour is
 * inherited from ReadOnlyClassNameImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.jdeveloper.faces.model.factory.ExceptionHandlerFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyClassNameImpl;

public class ReadOnlyExceptionHandlerFactoryImpl extends ReadOnlyClassNameImpl implements ExceptionHandlerFactory
{
  /**
   * Both arguments are forwarded as given, with no check here.
   */
  public ReadOnlyExceptionHandlerFactoryImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, String className)
  {
    super(facesConfigImpl, className);
  }
}
