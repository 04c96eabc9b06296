/*
 * Read-only facelet cache factory entry that holds a String class name; all behaviour is inherited
 * from ReadOnlyClassNameImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.jdeveloper.faces.model.factory.FaceletCacheFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyClassNameImpl;

public class ReadOnlyFaceletCacheFactoryImpl extends ReadOnlyClassNameImpl implements FaceletCacheFactory {
  /**
   * className is passed through without any check.
   */
  public ReadOnlyFaceletCacheFactoryImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, String className) {
    super(facesConfigImpl, className);
  }
}
