package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.application.ViewHandler;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

/**
 * ViewHandlerImpl provides access to the raw data of an element-valued
 * view-handler element in the XML of a faces config file.
 */

public class ViewHandlerImpl
    extends ClassNameImpl
      implements ViewHandler

{
    /**
     * Constructor for instantiating ViewHandlerImpl
     * 
     * @param facesConfigImpl - AbstractFacesConfigImpl this ViewHandlerImpl lives within
     * @param node - DOM node to which this ViewHandlerImpl is linked
     * @param xmlKey - XmlKey to use to find this node
     */

    public ViewHandlerImpl(AbstractFacesConfigImpl facesConfigImpl,
                            Node                   node,
                            XmlKey                 xmlKey)
    {
        // ViewHandlerImpl adds no members. Everything beyond the ViewHandler type comes from
        // ClassNameImpl, which receives the node and key unchanged.
        super(facesConfigImpl, node, xmlKey );
    }
}
