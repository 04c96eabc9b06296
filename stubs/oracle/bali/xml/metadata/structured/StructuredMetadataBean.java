// Stand-in for the IDE's StructuredMetadataBean: a read-only tree of named metadata items. Each
// bean has a qualified name and either a text value (a leaf) or child beans.
package oracle.bali.xml.metadata.structured;

import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;

public interface StructuredMetadataBean
{
  /** The bean's name. */
  QualifiedName getName();

  /** The text value of a leaf bean; null when the bean has none. */
  String getValue();

  /** The child beans in order; empty, never null, for a leaf. Read-only. */
  List<StructuredMetadataBean> getChildren();
}
