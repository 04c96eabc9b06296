// Stand-in for the IDE's MetadataProvider: answers metadata lookups about XML nodes (usually
// identified by an XmlKey) and global, document-independent metadata.
package oracle.bali.xml.metadata;

import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.structured.StructuredMetadataBean;

public interface MetadataProvider
{
  /** All metadata known for the key, by metadata item name; empty, never null, if none. */
  Map<?, ?> getMetadata(Object key);

  /** One metadata item of the key, or null if it has none. */
  Object getMetadataItem(Object key, Object itemKey);

  /** All global metadata entries of the given name; empty, never null, if none. */
  List<StructuredMetadataBean> getGlobalMetadata(QualifiedName globalItemName);
}
