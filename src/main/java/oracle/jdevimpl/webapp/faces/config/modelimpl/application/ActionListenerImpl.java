/*
 * Wraps one action-listener element of a faces config as an ActionListener. Its class-name value
 * and all other behaviour come from ClassNameImpl; the constructor only forwards its arguments.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.application.ActionListener;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

public class ActionListenerImpl extends ClassNameImpl
    implements ActionListener {
    public ActionListenerImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey) {
        super(facesConfigImpl, node, xmlKey);
    }
}
