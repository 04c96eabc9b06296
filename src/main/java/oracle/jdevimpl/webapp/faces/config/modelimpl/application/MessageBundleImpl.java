package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.application.MessageBundle;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

/**
 * MessageBundleImpl provides access to the raw data of an element-valued
 * message-bundle element in the XML of a faces config file.
 */

public class MessageBundleImpl
    extends ClassNameImpl
      implements MessageBundle

{
    /**
     * Constructor for instantiating MessageBundleImpl
     *
     * @param facesConfigImpl - AbstractFacesConfigImpl this MessageBundleImpl lives within
     * @param node - DOM node to which this MessageBundleImpl is linked
     * @param xmlKey - XmlKey to use to find this node
     */

    public MessageBundleImpl(AbstractFacesConfigImpl facesConfigImpl,
                       Node               node,
                       XmlKey             xmlKey)
    {
        super(facesConfigImpl, node, xmlKey );
    }
}
