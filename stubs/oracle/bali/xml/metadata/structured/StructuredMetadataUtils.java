// Stand-in for the IDE's StructuredMetadataUtils: builds a StructuredMetadataBean tree from a DOM
// element.
package oracle.bali.xml.metadata.structured;

import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class StructuredMetadataUtils
{
  /**
   * Returns a bean named by the element's namespace and local name. An element with child
   * elements gets one child bean per child element, in document order, and no value; an element
   * without child elements gets its trimmed text as value. Returns null for a null element.
   */
  public static StructuredMetadataBean createStructuredMetadata(Element element)
  {
    if (element == null)
      return null;

    String localName = (element.getLocalName() != null) ? element.getLocalName() : element.getTagName();
    QualifiedName name = QualifiedName.getQualifiedName(element.getNamespaceURI(), localName);

    boolean hasChildElements = false;
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() == Node.ELEMENT_NODE)
        hasChildElements = true;
    }

    if (!hasChildElements)
      return new MutableStructuredMetadataBean(name, element.getTextContent().trim());

    MutableStructuredMetadataBean bean = new MutableStructuredMetadataBean(name, null);
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() == Node.ELEMENT_NODE)
        bean.addChild(createStructuredMetadata((Element) n));
    }
    return bean;
  }

  private StructuredMetadataUtils()
  {
  }
}
