/*
 * Read-only external context factory entry that holds a String class name; all behaviour is
 * inherited from ReadOnlyClassNameImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.jdeveloper.faces.model.factory.ExternalContextFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyClassNameImpl;

public class ReadOnlyExternalContextFactoryImpl extends ReadOnlyClassNameImpl implements ExternalContextFactory
{
  /**
   * Both arguments are forwarded as given, with no check here.
   */
  public ReadOnlyExternalContextFactoryImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, String className)
  {
    super(facesConfigImpl, className);
  }
}
