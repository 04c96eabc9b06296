/*
 * Wraps an others element, which holds no value of its own. The static createOthersNode makes an
 * empty others element in the faces-config namespace of the parent's document, for
 * AbstractOrderingImpl.createOthers to wrap.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.ordering;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.ordering.Others;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;

import org.w3c.dom.Node;

public class OthersImpl 
  extends IDHolderImpl 
  implements Others
{
  private static final String _OTHERS = "others";

  public OthersImpl(AbstractFacesConfigImpl facesConfigImpl, 
                    Node node, 
                    XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }

  public static final Node createOthersNode(Node parent, 
                                            XmlKey xmlKey,
                                            AbstractFacesConfigImpl facesConfigImpl)
  {
    // The namespace is looked up from the parent's owner document, so the element uses the same
    // faces-config namespace as that document.
    return parent.getOwnerDocument().createElementNS( FacesConfigUtil.getFacesConfigNamespace(parent.getOwnerDocument()), _OTHERS);
  }
  

}
