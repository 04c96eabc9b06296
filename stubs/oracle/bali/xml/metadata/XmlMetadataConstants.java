// Stand-in for the IDE's XmlMetadataConstants: the qualified names of the XML editor's own
// metadata items, all in the metadata namespace, with camel-case local names.
package oracle.bali.xml.metadata;

import oracle.bali.xml.grammar.QualifiedName;

public final class XmlMetadataConstants
{
  /** Namespace of every name below; MetadataSchemaRegistry serves their grammar under it. */
  static final String METADATA_NAMESPACE = "http://xmlns.oracle.com/bali/xml/metadata";

  public static final QualifiedName ATTRIBUTE_VALUE_PROVIDER = _name("attributeValueProvider");
  public static final QualifiedName ATTRIBUTE_VALUE_PROVIDER_DECLARATION = _name("attributeValueProviderDeclaration");
  public static final QualifiedName ATTRIBUTE_VALUE_PROVIDER_DECLARATIONS = _name("attributeValueProviderDeclarations");
  public static final QualifiedName CATEGORY = _name("category");
  public static final QualifiedName CATEGORY_DEFINITIONS = _name("categoryDefinitions");
  public static final QualifiedName CATEGORY_ID = _name("categoryId");
  public static final QualifiedName CONSTRAINED = _name("constrained");
  public static final QualifiedName CONTRACT = _name("contract");
  public static final QualifiedName CONTRACT_DEFINITIONS = _name("contractDefinitions");
  public static final QualifiedName DEPRECATED = _name("deprecated");
  public static final QualifiedName EXPERT = _name("expert");
  public static final QualifiedName FAVORITE_PROPERTY = _name("favoriteProperty");
  public static final QualifiedName GLOBAL_DESCRIPTION = _name("globalDescription");
  public static final QualifiedName GLOBAL_DISPLAY_NAME = _name("globalDisplayName");
  public static final QualifiedName HELP_TOPIC = _name("helpTopic");
  public static final QualifiedName HIDDEN = _name("hidden");
  public static final QualifiedName INITIAL_VALUE = _name("initialValue");
  public static final QualifiedName PREFERRED = _name("preferred");
  public static final QualifiedName PROHIBITED_ANCESTOR_CONTRACTS = _name("prohibitedAncestorContracts");
  public static final QualifiedName PROPERTY_EDITOR = _name("propertyEditor");
  public static final QualifiedName QUERY_GRAMMAR = _name("queryGrammar");
  public static final QualifiedName QUERY_OTHER_SOURCES = _name("queryOtherSources");
  public static final QualifiedName QUERY_PROPERTY_EDITOR_TAGS = _name("queryPropertyEditorTags");
  public static final QualifiedName REQUIRED_ANCESTOR_CONTRACTS = _name("requiredAncestorContracts");
  public static final QualifiedName REQUIRED_ANCESTOR_VIOLATION_MESSAGE = _name("requiredAncestorViolationMessage");
  public static final QualifiedName SATISFIED_CONTRACTS = _name("satisfiedContracts");
  public static final QualifiedName SHORT_DESCRIPTION = _name("shortDescription");
  public static final QualifiedName SHORT_DISPLAY_NAME = _name("shortDisplayName");
  public static final QualifiedName SMALL_ICON = _name("smallIcon");
  public static final QualifiedName VALUE = _name("value");
  public static final QualifiedName VALUES = _name("values");

  private static QualifiedName _name(String localName)
  {
    return QualifiedName.getQualifiedName(METADATA_NAMESPACE, localName);
  }

  private XmlMetadataConstants()
  {
  }
}
