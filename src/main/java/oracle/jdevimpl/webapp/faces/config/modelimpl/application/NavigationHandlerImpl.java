package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.application.NavigationHandler;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

/**
 * NavigationHandlerImpl provides access to the raw data of an element-valued
 * navigation-handler element in the XML of a faces config file.
 */

public class NavigationHandlerImpl
    extends ClassNameImpl
      implements NavigationHandler

{
    /**
     * Constructor for instantiating NavigationHandlerImpl
     *
     * @param facesConfigImpl - AbstractFacesConfigImpl this NavigationHandlerImpl lives within
     * @param node - DOM node to which this NavigationHandlerImpl is linked
     * @param xmlKey - XmlKey to use to find this node
     */

    public NavigationHandlerImpl(AbstractFacesConfigImpl facesConfigImpl,
                       Node               node,
                       XmlKey             xmlKey)
    {
        super(facesConfigImpl, node, xmlKey );
    }
}
