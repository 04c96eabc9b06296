// Stand-in for the IDE's MutableStructuredMetadataBean: a StructuredMetadataBean whose children
// are added one by one while the tree is being built.
package oracle.bali.xml.metadata.structured;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;

public class MutableStructuredMetadataBean implements StructuredMetadataBean
{
  /**
   * @param name the bean's name, not null
   * @param value the text value, or null
   */
  public MutableStructuredMetadataBean(QualifiedName name, String value)
  {
    if (name == null)
      throw new IllegalArgumentException("name cannot be null");
    _name = name;
    _value = value;
  }

  /** Appends the child after the existing children. */
  public void addChild(StructuredMetadataBean child)
  {
    if (child == null)
      throw new IllegalArgumentException("child cannot be null");
    _children.add(child);
  }

  @Override
  public QualifiedName getName()
  {
    return _name;
  }

  @Override
  public String getValue()
  {
    return _value;
  }

  @Override
  public List<StructuredMetadataBean> getChildren()
  {
    return Collections.unmodifiableList(_children);
  }

  private final QualifiedName _name;
  private final String _value;
  private final List<StructuredMetadataBean> _children = new ArrayList<StructuredMetadataBean>();
}
