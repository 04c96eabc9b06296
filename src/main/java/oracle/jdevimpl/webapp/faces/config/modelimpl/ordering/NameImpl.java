/*
 * Wraps a name element of the ordering DOM and reads and writes its text through the inherited
 * text-node helpers. The static createNameNode builds a fresh element that
 * AbstractOrderingImpl.createName then wraps.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.ordering;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.ordering.Name;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;

import org.w3c.dom.Node;

public class NameImpl 
  extends IDHolderImpl 
  implements Name
{
  private static final String _NAME = "name";

  public NameImpl(final AbstractFacesConfigImpl facesConfigImpl,
                  Node node,
                  XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }

  public static final Node createNameNode(Node parent, 
                                          XmlKey xmlKey, 
                                          String name,
                                          AbstractFacesConfigImpl facesConfigImpl)
  {
    Node n =
      parent.getOwnerDocument().createElementNS( FacesConfigUtil.getFacesConfigNamespace(parent.getOwnerDocument()),
                                                 _NAME);
    // A blank or whitespace-only name leaves the element empty: "  " trims to length 0, so no text
    // is set. A null name throws NullPointerException at trim.
    if (name.trim().length() > 0)
    {
      setTextNodeValue(n, name, false);
    }
    return n;
  }

  public String getName()
  {
    return getTextNodeValue();
  }

  public void setName(String name)
  {
    // Unlike createNameNode, this writes the given value with no blank check.
    setTextNodeValue(getNode(), name, false);
  }
}
