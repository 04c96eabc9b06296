// Stand-in for the IDE's XmlKey: identifies an element or an attribute of an XML document by the
// path of element names from the root element down to it (plus, for an attribute, the attribute's
// name), not by a particular DOM node. Keys with the same path and attribute name are equal.
package oracle.bali.xml.metadata;

import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Node;

public abstract class XmlKey
{
  /**
   * The names of the elements from the root element down to the key's element (for an attribute
   * key, its owning element), outermost first. Never empty.
   */
  public abstract List<QualifiedName> getElementQNamePath();

  /** The attribute's name for an attribute key; null for an element key. */
  public abstract QualifiedName getAttributeQName();

  /** Node.ATTRIBUTE_NODE for an attribute key, otherwise Node.ELEMENT_NODE. */
  public short getNodeType()
  {
    return (getAttributeQName() != null) ? Node.ATTRIBUTE_NODE : Node.ELEMENT_NODE;
  }

  /** The name of the key's element, or of the owning element for an attribute key. */
  public QualifiedName getElementQName()
  {
    List<QualifiedName> path = getElementQNamePath();
    return path.get(path.size() - 1);
  }

  /** The local name of the attribute for an attribute key, otherwise of the element. */
  public String getLocalName()
  {
    QualifiedName attr = getAttributeQName();
    return (attr != null) ? attr.getName() : getElementQName().getName();
  }

  /**
   * The namespace the key's node belongs to: the element's namespace, or for an attribute key the
   * attribute's own namespace, or its element's namespace when the attribute is unqualified.
   */
  public String getTargetNamespace()
  {
    QualifiedName attr = getAttributeQName();
    if (attr != null && attr.getNamespace() != null)
      return attr.getNamespace();
    return getElementQName().getNamespace();
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (!(o instanceof XmlKey))
      return false;
    XmlKey other = (XmlKey) o;
    QualifiedName attr = getAttributeQName();
    return getElementQNamePath().equals(other.getElementQNamePath()) &&
           (attr == null ? other.getAttributeQName() == null : attr.equals(other.getAttributeQName()));
  }

  @Override
  public int hashCode()
  {
    QualifiedName attr = getAttributeQName();
    return 31 * getElementQNamePath().hashCode() + (attr == null ? 0 : attr.hashCode());
  }

  /** The element path joined by "/", then "/@" and the attribute name for an attribute key. */
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    for (QualifiedName name : getElementQNamePath())
      sb.append('/').append(name);
    if (getAttributeQName() != null)
      sb.append("/@").append(getAttributeQName());
    return sb.toString();
  }
}
