// Stand-in for the IDE's LayeredMetadataProvider: a MetadataProvider made of one layer of its own
// over an optional base provider. Each public lookup combines the answer of the layer (the
// protected getLayer... hooks that subclasses implement) with that of the base; the layer wins.
package oracle.bali.xml.metadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.structured.StructuredMetadataBean;

public abstract class LayeredMetadataProvider implements MetadataProvider
{
  /** @param base the provider below this layer, or null for none */
  protected LayeredMetadataProvider(MetadataProvider base)
  {
    _base = base;
  }

  /** The base's metadata with the layer's entries put over it. */
  @Override
  public Map<?, ?> getMetadata(Object key)
  {
    Map<?, ?> baseMetadata = (_base != null) ? _base.getMetadata(key) : null;
    Map<?, ?> layerMetadata = getLayerMetadata(key);
    if (baseMetadata == null || baseMetadata.isEmpty())
      return (layerMetadata != null) ? layerMetadata : Collections.emptyMap();
    if (layerMetadata == null || layerMetadata.isEmpty())
      return baseMetadata;

    Map<Object, Object> combined = new HashMap<Object, Object>(baseMetadata);
    combined.putAll(layerMetadata);
    return combined;
  }

  /** The layer's item if it has one, otherwise the base's. */
  @Override
  public Object getMetadataItem(Object key, Object itemKey)
  {
    Object item = getLayerMetadataItem(key, itemKey);
    if (item == null && _base != null)
      item = _base.getMetadataItem(key, itemKey);
    return item;
  }

  /** The layer's entries followed by the base's. */
  @Override
  public List<StructuredMetadataBean> getGlobalMetadata(QualifiedName globalItemName)
  {
    List<StructuredMetadataBean> combined = new ArrayList<StructuredMetadataBean>();
    List<StructuredMetadataBean> layerMetadata = getLayerGlobalMetadata(globalItemName);
    if (layerMetadata != null)
      combined.addAll(layerMetadata);
    if (_base != null)
    {
      List<StructuredMetadataBean> baseMetadata = _base.getGlobalMetadata(globalItemName);
      if (baseMetadata != null)
        combined.addAll(baseMetadata);
    }
    return combined;
  }

  /** This layer's metadata for the key (null or empty if none). */
  protected abstract Map<?, ?> getLayerMetadata(Object key);

  /** One item of this layer's metadata for the key, or null. */
  protected abstract Object getLayerMetadataItem(Object key, Object itemKey);

  /** This layer's function of the given prefix and name, or null. */
  protected abstract Object getLayerFunction(String prefix, String name);

  /** This layer's global metadata entries of the given name (null or empty if none). */
  protected abstract List<StructuredMetadataBean> getLayerGlobalMetadata(QualifiedName globalItemName);

  /** This layer's pseudo keys for the key (null or empty if none). */
  protected abstract Collection<?> getLayerPseudoXmlKeys(Object baseKey);

  private final MetadataProvider _base;
}
