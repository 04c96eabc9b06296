package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.jdeveloper.faces.model.application.NavigationHandler;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyClassNameImpl;

/**
 * ReadOnlyNavigationHandlerImpl provides read-only access to the class name of a
 * navigation-handler element of a faces config file.
 */

public class ReadOnlyNavigationHandlerImpl
    extends ReadOnlyClassNameImpl
    implements NavigationHandler
{

    public ReadOnlyNavigationHandlerImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl,
                             String className)
    {
        // The class name goes to ReadOnlyClassNameImpl unchanged. This subclass holds nothing
        // itself and only adds the NavigationHandler type.
        super(facesConfigImpl, className );
    }

}
