/*
 * Read-only model type for a view declaration language factory entry, joining
 * ViewDeclarationLanguageFactory to ReadOnlyClassNameImpl without adding any fields or methods of
 * its own.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.jdeveloper.faces.model.factory.ViewDeclarationLanguageFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyClassNameImpl;

public class ReadOnlyViewDeclarationLanguageFactoryImpl
  extends ReadOnlyClassNameImpl
  implements ViewDeclarationLanguageFactory
{
  /**
   * Forwards the owning config and class name unchanged to the superclass.
   */
  public ReadOnlyViewDeclarationLanguageFactoryImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl,
                                                    String className)
  {
    super(facesConfigImpl, className);
  }
}
