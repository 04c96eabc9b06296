package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.jdeveloper.faces.model.application.PropertyResolver;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyClassNameImpl;

/**
 * ReadOnlyPropertyResolverImpl provides read-only access to the class name of a
 * property-resolver element of a faces config file.
 */

public class ReadOnlyPropertyResolverImpl
    extends ReadOnlyClassNameImpl
    implements PropertyResolver
{
    /**
     * Constructor for instantiating ReadOnlyPropertyResolverImpl
     *
     * @param facesConfigImpl - AbstractReadOnlyFacesConfigImpl this element lives within
     * @param className - the resolver class name
     */

    public ReadOnlyPropertyResolverImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, 
                            String className)
    {
        // The class name is passed unchanged to ReadOnlyClassNameImpl. This subclass keeps no
        // other state and contributes only the PropertyResolver type.
        super (facesConfigImpl, className);
    }

}
