package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.jdeveloper.faces.model.application.VariableResolver;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyClassNameImpl;

/**
 * ReadOnlyVariableResolverImpl provides read-only access to the class name of a
 * variable-resolver element of a faces config file.
 */

public class ReadOnlyVariableResolverImpl
    extends ReadOnlyClassNameImpl
    implements VariableResolver
{
    /**
     * Constructor for instantiating ReadOnlyVariableResolverImpl
     *
     * @param facesConfigImpl - AbstractReadOnlyFacesConfigImpl this element lives within
     * @param className - the resolver class name
     */

    public ReadOnlyVariableResolverImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, 
                                String className)
    {
        // The class name is passed unchanged to ReadOnlyClassNameImpl. This subclass keeps no
        // further state and contributes only the VariableResolver type.
        super(facesConfigImpl, className);
    }
}
