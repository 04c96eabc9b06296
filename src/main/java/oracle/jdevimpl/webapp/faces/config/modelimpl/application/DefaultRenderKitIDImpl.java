/*
 * Wraps one default-render-kit-id element of a faces config as a DefaultRenderKitID, extending
 * IDHolderImpl. The render kit ID is read and written as the element's text through the inherited
 * getTextNodeValue and setTextNodeValue, and no separate field holds it.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.application.DefaultRenderKitID;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;

import org.w3c.dom.Node;

public class DefaultRenderKitIDImpl extends IDHolderImpl
    implements DefaultRenderKitID {
    public DefaultRenderKitIDImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey) {
        super(facesConfigImpl, node, xmlKey);
    }

    public String getDefaultRenderKitID()
    {
        return getTextNodeValue();
    }
    
    public void setDefaultRenderKitID(String id)
    {
        setTextNodeValue(id);
    }
}
