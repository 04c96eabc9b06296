// Stand-in for the IDE's DomUtils: small static helpers that read, search and print the
// plain org.w3c.dom tree they are given.
package oracle.bali.xml.dom.util;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public final class DomUtils
{
  private DomUtils()
  {
  }

  /** True when the node is an element. */
  public static boolean isElement(Node node)
  {
    return node != null && node.getNodeType() == Node.ELEMENT_NODE;
  }

  /**
   * The node's local name. Nodes built without namespaces have none, so the prefix is cut off
   * the node name instead.
   */
  public static String getLocalName(Node node)
  {
    if (node == null)
      return null;
    String localName = node.getLocalName();
    if (localName != null)
      return localName;
    String name = node.getNodeName();
    int colon = name.indexOf(':');
    return colon < 0 ? name : name.substring(colon + 1);
  }

  /** The element's namespace and local name as a QualifiedName. */
  public static QualifiedName getQualifiedName(Node node)
  {
    return QualifiedName.getQualifiedName(node.getNamespaceURI(), getLocalName(node));
  }

  /**
   * First child element of parent with the given local name and namespace. A null namespace
   * matches any namespace; "" matches only elements without a namespace. Null when none.
   */
  public static Element getNamedChild(Node parent, String namespace, String localName)
  {
    if (parent == null)
      return null;
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (isElement(child) && localName.equals(getLocalName(child)))
      {
        if (namespace == null)
          return (Element) child;
        String childNamespace = child.getNamespaceURI();
        if (namespace.equals(childNamespace == null ? "" : childNamespace))
          return (Element) child;
      }
    }
    return null;
  }

  /** Position of the node among its parent's children, or -1 when it has no parent. */
  public static int getChildIndex(Node node)
  {
    Node parent = node.getParentNode();
    if (parent == null)
      return -1;
    int index = 0;
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child == node)
        return index;
      index++;
    }
    return -1;
  }

  /**
   * The text held directly by the node: its text and CDATA children joined and trimmed. Null
   * when it has no such children.
   */
  public static String getTextNodeValue(Node node)
  {
    if (node == null)
      return null;
    StringBuilder text = null;
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
    {
      short type = child.getNodeType();
      if (type == Node.TEXT_NODE || type == Node.CDATA_SECTION_NODE)
      {
        if (text == null)
          text = new StringBuilder();
        text.append(child.getNodeValue());
      }
    }
    return text == null ? null : text.toString().trim();
  }

  /** A new empty namespace-aware document, used for building nodes that belong nowhere yet. */
  public static Document getScratchDocument()
  {
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      return factory.newDocumentBuilder().newDocument();
    }
    catch (ParserConfigurationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** The node and everything under it written out as XML markup. */
  public static String nodeToText(Node node)
  {
    StringBuilder out = new StringBuilder();
    _write(node, out);
    return out.toString();
  }

  private static void _write(Node node, StringBuilder out)
  {
    if (node == null)
      return;
    switch (node.getNodeType())
    {
      case Node.ELEMENT_NODE:
        out.append('<').append(node.getNodeName());
        NamedNodeMap attributes = node.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++)
        {
          Attr attr = (Attr) attributes.item(i);
          out.append(' ').append(attr.getName()).append("=\"");
          _escape(attr.getValue(), true, out);
          out.append('"');
        }
        if (node.getFirstChild() == null)
        {
          out.append("/>");
        }
        else
        {
          out.append('>');
          _writeChildren(node, out);
          out.append("</").append(node.getNodeName()).append('>');
        }
        break;
      case Node.TEXT_NODE:
        _escape(node.getNodeValue(), false, out);
        break;
      case Node.CDATA_SECTION_NODE:
        out.append("<![CDATA[").append(node.getNodeValue()).append("]]>");
        break;
      case Node.COMMENT_NODE:
        out.append("<!--").append(node.getNodeValue()).append("-->");
        break;
      case Node.PROCESSING_INSTRUCTION_NODE:
        out.append("<?").append(node.getNodeName());
        String data = node.getNodeValue();
        if (data != null && data.length() > 0)
          out.append(' ').append(data);
        out.append("?>");
        break;
      case Node.ENTITY_REFERENCE_NODE:
        out.append('&').append(node.getNodeName()).append(';');
        break;
      case Node.DOCUMENT_NODE:
      case Node.DOCUMENT_FRAGMENT_NODE:
        _writeChildren(node, out);
        break;
      default:
        break;
    }
  }

  private static void _writeChildren(Node node, StringBuilder out)
  {
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
      _write(child, out);
  }

  private static void _escape(String text, boolean inAttribute, StringBuilder out)
  {
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if (c == '&')
        out.append("&amp;");
      else if (c == '<')
        out.append("&lt;");
      else if (c == '>')
        out.append("&gt;");
      else if (c == '"' && inAttribute)
        out.append("&quot;");
      else
        out.append(c);
    }
  }
}
