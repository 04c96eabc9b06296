package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.jdeveloper.faces.model.application.ActionListener;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyClassNameImpl;

/**
 * ReadOnlyActionListenerImpl provides read-only access to the class name of an
 * action-listener element of a faces config file.
 */

public class ReadOnlyActionListenerImpl
    extends ReadOnlyClassNameImpl
    implements ActionListener
{

    public ReadOnlyActionListenerImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl,
                             String className)
    {
        super(facesConfigImpl, className );
    }
}
