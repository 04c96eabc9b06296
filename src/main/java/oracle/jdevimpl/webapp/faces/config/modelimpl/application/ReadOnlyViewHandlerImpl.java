package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.jdeveloper.faces.model.application.ViewHandler;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyClassNameImpl;

/**
 * ReadOnlyViewHandlerImpl provides read-only access to the class name of a
 * view-handler element of a faces config file.
 */

public class ReadOnlyViewHandlerImpl
    extends ReadOnlyClassNameImpl
    implements ViewHandler
{

    public ReadOnlyViewHandlerImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl,
                             String className)
    {
        // The class name is passed to ReadOnlyClassNameImpl unchanged. This subclass only adds the
        // ViewHandler type.
        super(facesConfigImpl, className );
    }

}
