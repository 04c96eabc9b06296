package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.jdeveloper.faces.model.application.ElResolver;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyClassNameImpl;

/**
 * ReadOnlyElResolverImpl provides read-only access to the class name of an
 * el-resolver element of a faces config file.
 */

public class ReadOnlyElResolverImpl
    extends ReadOnlyClassNameImpl
    implements ElResolver
{
    /**
     * Constructor for instantiating ReadOnlyElResolverImpl
     *
     * @param facesConfigImpl - AbstractReadOnlyFacesConfigImpl this element lives within
     * @param className - the resolver class name
     */
    public ReadOnlyElResolverImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, 
                          String className)
    {
        // The class name is passed to ReadOnlyClassNameImpl unchanged. This subclass adds no state
        // of its own, only the ElResolver type.
        super(facesConfigImpl, className);
    }
}
