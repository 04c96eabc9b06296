/*
 * Wraps one application-extension element of a faces config as an ApplicationExtension.
 * ApplicationImpl builds its node through createExtensionNode, and everything else is inherited
 * from ExtensionImpl; the constructor only forwards its arguments.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.application.ApplicationExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ExtensionImpl;

import org.w3c.dom.Node;

public class ApplicationExtensionImpl extends ExtensionImpl
    implements ApplicationExtension {
    public ApplicationExtensionImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey) {
        super(facesConfigImpl, node, xmlKey);
    }
}
