/*
 * Read-only lifecycle factory entry that holds a String class name; all behaviour is inherited
 * from ReadOnlyClassNameImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.jdeveloper.faces.model.factory.LifeCycleFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyClassNameImpl;

public class ReadOnlyLifeCycleFactoryImpl extends ReadOnlyClassNameImpl implements LifeCycleFactory
{
  /**
   * className is passed through without any check.
   */
  public ReadOnlyLifeCycleFactoryImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, String className)
  {
    super(facesConfigImpl, className);
  }
}
