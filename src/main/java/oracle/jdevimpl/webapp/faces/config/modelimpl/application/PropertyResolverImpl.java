package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.application.PropertyResolver;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

/**
 * PropertyResolverImpl provides access to the raw data of an element-valued
 * property-resolver element in the XML of a faces config file.
 */

public class PropertyResolverImpl
    extends ClassNameImpl
      implements PropertyResolver

{
    /**
     * Constructor for instantiating PropertyResolverImpl
     *
     * @param facesConfigImpl - AbstractFacesConfigImpl this PropertyResolverImpl lives within
     * @param node - DOM node to which this PropertyResolverImpl is linked
     * @param xmlKey - XmlKey to use to find this node
     */

    public PropertyResolverImpl(AbstractFacesConfigImpl facesConfigImpl,
                       Node               node,
                       XmlKey             xmlKey)
    {
        super(facesConfigImpl, node, xmlKey );
    }
}
