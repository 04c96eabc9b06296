package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.jdeveloper.faces.model.application.MessageBundle;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyClassNameImpl;

/**
 * ReadOnlyMessageBundleImpl provides read-only access to the class name of a
 * message-bundle element of a faces config file.
 */

public class ReadOnlyMessageBundleImpl
    extends ReadOnlyClassNameImpl
    implements MessageBundle
{

    public ReadOnlyMessageBundleImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl,
                             String className)
    {
        // The class name is passed to ReadOnlyClassNameImpl unchanged. This subclass only adds the
        // MessageBundle type.
        super(facesConfigImpl, className );
    }
}
