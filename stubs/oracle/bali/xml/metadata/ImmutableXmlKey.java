// Stand-in for the IDE's ImmutableXmlKey: the XmlKey implementation, an unchangeable element path
// (plus attribute name for attribute keys), with static factories for element and attribute keys.
package oracle.bali.xml.metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;

public final class ImmutableXmlKey extends XmlKey
{
  /** Key of a root element with the given namespace (null for none) and local name. */
  public static ImmutableXmlKey createElementKey(String namespace, String localName)
  {
    return createElementKey(QualifiedName.getQualifiedName(namespace, localName));
  }

  /** Key of a root element with the given name. */
  public static ImmutableXmlKey createElementKey(QualifiedName elementName)
  {
    return new ImmutableXmlKey(Collections.singletonList(elementName), null);
  }

  /**
   * Key of the element reached by the given path of element names, outermost first (as returned
   * by XmlKey.getElementQNamePath()). The list is copied.
   * @throws IllegalArgumentException if the path is null or empty
   */
  public static ImmutableXmlKey createElementKey(List<QualifiedName> elementPath)
  {
    return new ImmutableXmlKey(elementPath, null);
  }

  /** Key of the child element childName of the element of parentKey. */
  public static ImmutableXmlKey createElementKey(XmlKey parentKey, QualifiedName childName)
  {
    List<QualifiedName> path = new ArrayList<QualifiedName>(_elementPathOf(parentKey));
    path.add(childName);
    return new ImmutableXmlKey(path, null);
  }

  /** Key of the attribute attributeName of the element of elementKey. */
  public static ImmutableXmlKey createAttributeKey(XmlKey elementKey, QualifiedName attributeName)
  {
    if (attributeName == null)
      throw new IllegalArgumentException("attributeName cannot be null");
    return new ImmutableXmlKey(_elementPathOf(elementKey), attributeName);
  }

  private ImmutableXmlKey(List<QualifiedName> elementPath, QualifiedName attributeName)
  {
    if (elementPath == null || elementPath.isEmpty())
      throw new IllegalArgumentException("element path cannot be empty");
    for (QualifiedName name : elementPath)
    {
      if (name == null)
        throw new IllegalArgumentException("element path cannot contain null");
    }
    _elementPath = Collections.unmodifiableList(new ArrayList<QualifiedName>(elementPath));
    _attributeName = attributeName;
  }

  /** The element path, read-only. */
  @Override
  public List<QualifiedName> getElementQNamePath()
  {
    return _elementPath;
  }

  @Override
  public QualifiedName getAttributeQName()
  {
    return _attributeName;
  }

  private static List<QualifiedName> _elementPathOf(XmlKey elementKey)
  {
    if (elementKey == null || elementKey.getAttributeQName() != null)
      throw new IllegalArgumentException("an element key is required: " + elementKey);
    return elementKey.getElementQNamePath();
  }

  private final List<QualifiedName> _elementPath;
  private final QualifiedName _attributeName;
}
