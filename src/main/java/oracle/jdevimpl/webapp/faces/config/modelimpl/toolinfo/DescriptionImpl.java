/*
 * Wraps a description DOM element whose content is either plain text or markup. Text is read and
 * written through the inherited text-node accessors. When there is no text, the description falls
 * back to the first element child, or else the first child node, and reports that object's
 * toString.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.toolinfo.Description;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.LanguageImpl;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Description implementation
 */
public class DescriptionImpl extends LanguageImpl implements Description
{
  public DescriptionImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }

  public boolean isString()
  {
    // A non-null text value makes this a string description and decides which branch
    // getDescription takes.
    return getTextNodeValue() != null;
  }

  public String getDescription()
  {
    if (isString())
      return getTextNodeValue();

    Object o = getDescriptionObject();
    return o != null ? o.toString() : null;
  }

  public void setDescription(String description)
  {
    setTextNodeValue(description);
  }

  public Object getDescriptionObject()
  {
    // Element children are preferred: for children [text, <b>, comment], the <b> element is
    // returned.
    NodeList list = getNode().getChildNodes();
    for (int i = 0; i < list.getLength(); i++)
    {
      Node n = list.item(i);
      if (n.getNodeType() == Node.ELEMENT_NODE)
        return n;
    }

    // With no element child, the first node of any type is returned, or null if there are no
    // children.
    return list.getLength() < 1 ? null : list.item(0);
  }


  public void setDescriptionObject(Object object)
  {
    // Objects that are not DOM nodes are ignored without error.
    if (object instanceof Node)
    {
      NodeList children = getNode().getChildNodes();
      // The new node is placed before any existing children, which are kept. With no children the
      // reference is null and insertBefore appends.
      Node before = children.getLength() < 1 ? null : children.item(0);
      getNode().insertBefore((Node)object, before);
    }
  }

  public String toString()
  {
    return "description: " + getDescription();
  }
}
