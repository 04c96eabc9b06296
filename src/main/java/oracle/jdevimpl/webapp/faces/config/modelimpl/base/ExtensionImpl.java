package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Editable base of the *-extension elements, whose content is free-form XML.
 */
public class ExtensionImpl extends IDHolderImpl
{
  /**
   * Builds an extension element named elementName in the parent's document and faces config
   * namespace, without attaching it to parent. A Node is imported into that document when it
   * belongs to another one (a Document contributes its root element); any other non-null object
   * becomes the element's text.
   */
  public static Node createExtensionNode(Node parent, String elementName, Object o)
  {
    if (o instanceof Node)
    {
      Node content = (Node)o;
      if (content instanceof Document)
      {
        content = ((Document)content).getDocumentElement();
      }
      Node n = createNode(parent, elementName, null);
      Document document = parent.getOwnerDocument();
      if (content.getOwnerDocument() != document)
      {
        content = document.importNode(content, true);
      }
      n.appendChild(content);
      return n;
    }
    return createNode(parent, elementName, o == null ? null : o.toString());
  }

  public ExtensionImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }

  /**
   * Returns the element's first child, or null when it has none.
   */
  public Object getExtension()
  {
    getFacesConfigImpl().acquireReadLock();
    try
    {
      return getNode().getFirstChild();
    }
    finally
    {
      getFacesConfigImpl().releaseReadLock();
    }
  }
}
