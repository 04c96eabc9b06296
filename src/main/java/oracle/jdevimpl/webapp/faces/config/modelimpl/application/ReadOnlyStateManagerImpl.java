package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.jdeveloper.faces.model.application.StateManager;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyClassNameImpl;

/**
 * ReadOnlyStateManagerImpl provides read-only access to the class name of a
 * state-manager element of a faces config file.
 */

public class ReadOnlyStateManagerImpl
    extends ReadOnlyClassNameImpl
    implements StateManager
{
    /**
     * Constructor for instantiating ReadOnlyStateManagerImpl
     *
     * @param facesConfigImpl - AbstractReadOnlyFacesConfigImpl this element lives within
     * @param className - the state manager class name
     */

    public ReadOnlyStateManagerImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, 
                            String className)
    {
        // The class name is passed to ReadOnlyClassNameImpl unchanged. This subclass keeps no
        // other state and only adds the StateManager type.
        super(facesConfigImpl, className);
    }
}
