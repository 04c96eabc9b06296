// Stand-in for the IDE's QualifiedName: an immutable XML name (namespace URI, local name). A name
// may also carry the value of one of the element's attributes, e.g. the name of an <f:facet>, so
// that elements of one name but a different such value are told apart.
package oracle.bali.xml.grammar;

import java.util.Objects;

public final class QualifiedName
{
  /**
   * Returns the name with the given namespace (null for none) and local name.
   */
  public static QualifiedName getQualifiedName(String namespace, String name)
  {
    return new QualifiedName(namespace, name, null);
  }

  /**
   * Returns the name with the given namespace and local name, carrying the given attribute value
   * (for a facet element, its facet name). A null value gives the plain name.
   */
  public static QualifiedName getQualifiedName(String namespace, String name, String attributeValue)
  {
    return new QualifiedName(namespace, name, attributeValue);
  }

  private QualifiedName(String namespace, String name, String attributeValue)
  {
    _namespace = namespace;
    _name = name;
    _attributeValue = attributeValue;
  }

  /** The namespace URI, or null when the name is in no namespace. */
  public String getNamespace()
  {
    return _namespace;
  }

  /** The local name. */
  public String getName()
  {
    return _name;
  }

  /** The attribute value this name carries, or null when it carries none. */
  public String getAttributeValue()
  {
    return _attributeValue;
  }

  /** Names are equal when namespace, local name and carried attribute value are all equal. */
  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (!(o instanceof QualifiedName))
      return false;
    QualifiedName other = (QualifiedName) o;
    return Objects.equals(_namespace, other._namespace) &&
           Objects.equals(_name, other._name) &&
           Objects.equals(_attributeValue, other._attributeValue);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(_namespace, _name, _attributeValue);
  }

  /** "{namespace}name", or just "name" without a namespace, then "[value]" if a value is carried. */
  @Override
  public String toString()
  {
    String s = (_namespace == null) ? String.valueOf(_name) : "{" + _namespace + "}" + _name;
    return (_attributeValue == null) ? s : s + "[" + _attributeValue + "]";
  }

  private final String _namespace;
  private final String _name;
  private final String _attributeValue;
}
