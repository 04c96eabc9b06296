// Stand-in for the IDE's MetadataSchemaRegistry: the registry of the grammars that describe XML
// metadata. This stand-in knows one grammar: the metadata namespace, whose elements are the
// names declared in XmlMetadataConstants.
package oracle.bali.xml.metadata;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.QualifiedName;

public final class MetadataSchemaRegistry
{
  /** The single registry. */
  public static MetadataSchemaRegistry getInstance()
  {
    return _INSTANCE;
  }

  /** The metadata grammars, looked up by namespace. */
  public MetadataGrammars getMetadataGrammars()
  {
    return _grammars;
  }

  /** The metadata grammars of the registry, by target namespace. */
  public static final class MetadataGrammars
  {
    private MetadataGrammars(Map<String, Grammar> grammarsByNamespace)
    {
      _grammarsByNamespace = grammarsByNamespace;
    }

    /** The grammar of the namespace, or null if the registry has none for it. */
    public Grammar getGrammarForNamespace(String namespace)
    {
      return _grammarsByNamespace.get(namespace);
    }

    private final Map<String, Grammar> _grammarsByNamespace;
  }

  private MetadataSchemaRegistry()
  {
    // One element definition per public QualifiedName constant of XmlMetadataConstants.
    List<ElementDef> defs = new ArrayList<ElementDef>();
    for (Field field : XmlMetadataConstants.class.getFields())
    {
      if (Modifier.isStatic(field.getModifiers()) && field.getType() == QualifiedName.class)
      {
        try
        {
          defs.add(new ElementDef((QualifiedName) field.get(null)));
        }
        catch (IllegalAccessException e)
        {
          throw new IllegalStateException(e);
        }
      }
    }
    _grammars = new MetadataGrammars(
      Collections.singletonMap(XmlMetadataConstants.METADATA_NAMESPACE, new Grammar(defs)));
  }

  private final MetadataGrammars _grammars;

  private static final MetadataSchemaRegistry _INSTANCE = new MetadataSchemaRegistry();
}
