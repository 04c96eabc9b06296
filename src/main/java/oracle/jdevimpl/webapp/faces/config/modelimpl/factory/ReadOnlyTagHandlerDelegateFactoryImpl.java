/*
 * Read-only model type for a tag handler delegate factory entry: it adds no members and takes all
 * its state and behavior from ReadOnlyClassNameImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.jdeveloper.faces.model.factory.TagHandlerDelegateFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyClassNameImpl;

public class ReadOnlyTagHandlerDelegateFactoryImpl
   extends ReadOnlyClassNameImpl
   implements TagHandlerDelegateFactory
{
  /**
   * Both arguments go unchanged to the superclass.
   */
  public ReadOnlyTagHandlerDelegateFactoryImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl,
                                               String className)
  {
    super(facesConfigImpl, className);
  }
}
