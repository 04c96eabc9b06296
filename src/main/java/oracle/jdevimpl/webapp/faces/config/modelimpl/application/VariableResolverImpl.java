package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.application.VariableResolver;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

/**
 * VariableResolverImpl provides access to the raw data of an element-valued
 * variable-resolver element in the XML of a faces config file.
 */

public class VariableResolverImpl
    extends ClassNameImpl
      implements VariableResolver

{
    /**
     * Constructor for instantiating VariableResolverImpl
     *
     * @param facesConfigImpl - AbstractFacesConfigImpl this VariableResolverImpl lives within
     * @param node - DOM node to which this VariableResolverImpl is linked
     * @param xmlKey - XmlKey to use to find this node
     */

    public VariableResolverImpl(AbstractFacesConfigImpl facesConfigImpl,
                       Node               node,
                       XmlKey             xmlKey)
    {
        // VariableResolverImpl adds no members. Everything beyond the VariableResolver type comes
        // from ClassNameImpl, which receives the node and key unchanged.
        super(facesConfigImpl, node, xmlKey );
    }
}
