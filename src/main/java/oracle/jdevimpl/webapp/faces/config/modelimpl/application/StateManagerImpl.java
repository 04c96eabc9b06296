package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.application.StateManager;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

/**
 * StateManagerImpl provides access to the raw data of an element-valued
 * state-manager element in the XML of a faces config file.
 */

public class StateManagerImpl
    extends ClassNameImpl
      implements StateManager

{
    /**
     * Constructor for instantiating StateManagerImpl
     *
     * @param facesConfigImpl - AbstractFacesConfigImpl this StateManagerImpl lives within
     * @param node - DOM node to which this StateManagerImpl is linked
     * @param xmlKey - XmlKey to use to find this node
     */

    public StateManagerImpl(AbstractFacesConfigImpl facesConfigImpl,
                       Node               node,
                       XmlKey             xmlKey)
    {
        // StateManagerImpl adds no members. Everything beyond the StateManager type comes from
        // ClassNameImpl, which receives the node and key unchanged.
        super(facesConfigImpl, node, xmlKey );
    }
}
