/*
 * Read-only faces context factory entry that holds a String class name; all behaviour is inherited
 * from ReadOnlyClassNameImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.jdeveloper.faces.model.factory.FacesContextFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyClassNameImpl;

public class ReadOnlyFacesContextFactoryImpl extends ReadOnlyClassNameImpl implements FacesContextFactory
{
  /**
   * className is passed through without any check.
   */
  public ReadOnlyFacesContextFactoryImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, String className)
  {
    super(facesConfigImpl, className);
  }
}
