// Stand-in for the IDE's StructuredMetadataConverter: makes a converted copy of a
// StructuredMetadataBean tree. Subclasses decide through addChild what becomes of each child
// (renamed, dropped, flattened); by default every child is copied under its own name.
package oracle.bali.xml.metadata.structured;

import oracle.bali.xml.grammar.QualifiedName;

public class StructuredMetadataConverter
{
  /**
   * Returns a new bean named newName with bean's value, whose children are whatever addChild adds
   * for each of bean's children, in order. The given bean is not changed.
   */
  public StructuredMetadataBean convertStructuredMetadataBean(StructuredMetadataBean bean,
                                                              QualifiedName newName)
  {
    MutableStructuredMetadataBean converted = new MutableStructuredMetadataBean(newName, bean.getValue());
    for (StructuredMetadataBean child : bean.getChildren())
      addChild(converted, child);
    return converted;
  }

  /**
   * Called once for each child of the bean being converted, with the converted parent. By default
   * adds a converted copy of the child under its own name.
   */
  protected void addChild(MutableStructuredMetadataBean parent, StructuredMetadataBean child)
  {
    parent.addChild(convertStructuredMetadataBean(child, child.getName()));
  }
}
