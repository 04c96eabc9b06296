/*
 * Read-only model type for a visit context factory entry; it declares nothing beyond its
 * constructor and relies on ReadOnlyClassNameImpl for everything else.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.jdeveloper.faces.model.factory.VisitContextFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyClassNameImpl;

public class ReadOnlyVisitContextFactoryImpl
  extends ReadOnlyClassNameImpl
  implements VisitContextFactory
{
  /**
   * Arguments pass straight to the superclass.
   */
  public ReadOnlyVisitContextFactoryImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl,
                                         String className)
  {
    super(facesConfigImpl, className);
  }
}
