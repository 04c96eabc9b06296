package oracle.jdevimpl.webapp.faces.metadata;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.MetadataSchemaRegistry;


/**
 * Maps metadata item names from legacy namespaces onto qualified names. The explicit table is
 * checked first; otherwise a dash-separated name is camel-cased and kept only if the metadata
 * grammar defines it.
 */
public class LegacyFacesMetadataMapper extends FacesMetadataMapper
{

  /**
   * Retrieve the singleton instance of this class.
   * @return the singleton instance.
   */
  public static FacesMetadataMapper getInstance()
  {
    return _sMapper;
  }

  /**
   * Return true of the namespace passed in is one that requires
   * special handling while processing legacy metadata.
   * @param namespace the namespace of interest.
   * @return true if we consider the namespace problematic, false otherwise.
   */
  public static boolean isLegacyNamespace(String namespace)
  {
    // A missing namespace counts as legacy, so unqualified items are mapped too.
    return namespace == null ||
           OLD_FACES_CONFIG_NAMESPACE.equals(namespace) ||
           NEW_FACES_CONFIG_NAMESPACE.equals(namespace) ||
           XMLCONTENT_COMPONENT_NAMESPACE.equals(namespace);
  }


  @Override
  public boolean processMetadataItem(final Map metadataMap, QualifiedName metadataItemName, String metadataItemValue)
  {
    final String namespace = metadataItemName.getNamespace();
    if (isLegacyNamespace(namespace))
    {
      String localName = metadataItemName.getName();
      // Explicit entries win over conversion, for names whose target is not the camel-cased form,
      // such as "accepts-child-components" becoming acceptsChildFacesUIComponents.
      QualifiedName convertedQName = _explicitNameMap.get(localName);
      if (convertedQName == null)
      {
        // A converted name the grammar does not define leaves convertedQName null, so the item is
        // not mapped.
        localName = _convertLocalName(localName);
        if (_getKnownXmlefMetadataNames().contains(localName))
        {
          // This must stay the same namespace used to load the grammar in
          // _getKnownXmlefMetadataNames.
          convertedQName =
            QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                           localName);
        }
      }
      if (convertedQName != null)
      {
        metadataMap.put(convertedQName, metadataItemValue);
        // The value is also stored as NAMING_CONTAINER, so both keys carry the same value.
        if (convertedQName.equals(MDS_CONTAINER))
          metadataMap.put(NAMING_CONTAINER, metadataItemValue);
        return true;
      }
    }
    // False means the item was not consumed: either its namespace is not legacy or no mapping was
    // found.
    return false;
  }

  /**
   * Convert a dash-separated name to camel case.
   * e.g., "accepts-child-components" to "acceptsChildComponents".
   * @param localName the local name to convert to camel case.
   * @return the converted name.
   */
  private String _convertLocalName(String localName)
  {
    // Each dash is removed and the character after it is upper-cased, e.g. "is-content-resizable"
    // becomes "isContentResizable". A name without dashes is returned unchanged, and "a--b"
    // becomes "aB".
    StringBuffer convertedName = new StringBuffer(localName);
    int dashIndex = convertedName.indexOf("-");
    while (dashIndex != -1)
    {
      convertedName = convertedName.delete(dashIndex, dashIndex + 1);
      convertedName.setCharAt(dashIndex,
                              Character.toUpperCase(convertedName
                                                    .charAt(dashIndex)));
      dashIndex = convertedName.indexOf("-");
    }
    return convertedName.toString();
  }

  /**
   * We want to be able to convert the names in the metadata to camesCase,
   * however XML definition metadata holds names which are exceptions to the
   * automatic conversion.  Since XML definition metadata easily keeps growing,
   * and it doesn't make sense to manually maintain a list of these exceptions,
   * we'll fetch the most recent set of names from the metadata schema.  Those
   * names that match at the end of the conversion process aren't supposed
   * to be converted, and we'll leave them alone.  For example,
   * hidden --> hidden
   * contentType --> contentType
   * disabled --> disabled, and so forth.
   * 
   * @return a set of metadata values (names) that we need to simply 
   *   copy along.
   */
  private Set<String> _getKnownXmlefMetadataNames()
  {
    // Built once on first use and cached in a static field. If the grammar is absent, an empty set
    // is cached and later calls do not look again.
    if (_knownXmlefMetadataNames == null)
    {
      Set<String> metadataNameSet = new HashSet<String>(50);
      Grammar mdGrammar =
        MetadataSchemaRegistry.getInstance().getMetadataGrammars()
        .getGrammarForNamespace("http://xmlns.oracle.com/bali/xml/metadata");
      if (mdGrammar != null)
      {
        Iterator iter = mdGrammar.getElementDefs().iterator();
        while (iter.hasNext())
        {
          ElementDef ed = (ElementDef)iter.next();
          // Only element names are collected, and no namespace is kept with them.
          metadataNameSet.add(ed.getName());
        }
      }
      _knownXmlefMetadataNames = metadataNameSet;
    }
    return _knownXmlefMetadataNames;
  }
  
  // Hide the constructor.
  private LegacyFacesMetadataMapper()
  {}
  
  public static final String WEBAPP_MD_NS =
    "http://xmlns.oracle.com/bali/xml/metadata/jdev/webapp";
  public static final String MDS_MD_NS = "http://xmlns.oracle.com/mds";
  // Metadata QualifiedName constants:
  public static final QualifiedName ACCEPTS_CHILD_COMPONENTS =
    QualifiedName.getQualifiedName(WEBAPP_MD_NS,
                                   "acceptsChildFacesUIComponents");
  public static final QualifiedName ALLOWABLE_CHILDREN =
    QualifiedName.getQualifiedName(WEBAPP_MD_NS,
                                   "allowableChildren");
  public static final QualifiedName ALLOWED_CHILD_COMPONENTS =
    QualifiedName.getQualifiedName(WEBAPP_MD_NS,
                                   "allowedChildComponents");
  public static final QualifiedName BASE_COMPONENT_TYPE =
    QualifiedName.getQualifiedName(WEBAPP_MD_NS,
                                   "baseComponentType");
  public static final QualifiedName COMPONENT_FAMILY =
    QualifiedName.getQualifiedName(WEBAPP_MD_NS,
                                   "facesComponentFamily");
  public static final QualifiedName CUSTOMIZATION_ALLOWED =
    QualifiedName.getQualifiedName(MDS_MD_NS,
                                   "customizationAllowed");
  public static final QualifiedName GROUPING_ELEMENT =
    QualifiedName.getQualifiedName(WEBAPP_MD_NS,
                                   "groupingElement");
  public static final QualifiedName INSTANCE_NAME =
    QualifiedName.getQualifiedName(WEBAPP_MD_NS,
                                   "instanceName");
  public static final QualifiedName IS_CONTENT_RESIZABLE =
    QualifiedName.getQualifiedName(WEBAPP_MD_NS,
                                   "isContentResizable");
  public static final QualifiedName IS_INLINE_PROPERTY =
    QualifiedName.getQualifiedName(WEBAPP_MD_NS,
                                   "isInlineProperty");
  public static final QualifiedName MAXIMUM_CHILD_COMPONENTS =
    QualifiedName.getQualifiedName(WEBAPP_MD_NS,
                                   "maximumChildComponents");
  public static final QualifiedName METHOD_BINDING_SIGNATURE =
    QualifiedName.getQualifiedName(
      WEBAPP_MD_NS, "facesMethodBindingSignature");
  public static final QualifiedName PREFERRED_CHILD_COMPONENTS =
    QualifiedName.getQualifiedName(WEBAPP_MD_NS,
                                   "preferredChildComponents");
public static final QualifiedName RENDERER_TYPE =
  QualifiedName.getQualifiedName(WEBAPP_MD_NS,
                                 "facesRendererType");
  public static final QualifiedName SUPPORTED_DEVICE_CATEGORIES =
    QualifiedName.getQualifiedName(WEBAPP_MD_NS,
                                   "supportedDeviceCategories");
  public static final QualifiedName UNSUPPORTED_DEVICE_CATEGORIES =
    QualifiedName.getQualifiedName(WEBAPP_MD_NS,
                                   "unsupportedDeviceCategories");
  public static final QualifiedName VALUE_EXPRESSION =
    QualifiedName.getQualifiedName(WEBAPP_MD_NS,
                                   "facesValueExpression");
  public static final QualifiedName NAMING_CONTAINER =
    QualifiedName.getQualifiedName(WEBAPP_MD_NS,
                                   "isFacesNamingContainer");
  public static final QualifiedName MDS_CONTAINER =
    QualifiedName.getQualifiedName(MDS_MD_NS,
                                   "container");
  /**
   * A set of all metadata values that do not need conversion from the dash
   * case to the lower camel case.  See the comments above _getKnownXmlefMetadataNames
   * for more details.
   */
  private static Set<String> _knownXmlefMetadataNames = null;
  
  /**
   * The constructor is empty, so creating the instance here does not depend on the fields declared
   * below.
   */
  private static final LegacyFacesMetadataMapper _sMapper =
    new LegacyFacesMetadataMapper();
  public static final String OLD_FACES_CONFIG_NAMESPACE =
    "http://java.sun.com/JSF/Configuration";
  public static final String NEW_FACES_CONFIG_NAMESPACE =
    "http://java.sun.com/xml/ns/javaee";
  public static final String XMLCONTENT_COMPONENT_NAMESPACE =
    "http://xmlns.oracle.com/adf/faces/rich/component";
  private static final Map<String,QualifiedName> _explicitNameMap =
    new HashMap<String,QualifiedName>();

  /**
   * Static initializers run in textual order, so this block must stay after the constants and the
   * map it fills, or it would store nulls or fail.
   */
  static
  {
    _explicitNameMap.put("accepts-child-components",
                         ACCEPTS_CHILD_COMPONENTS);
    _explicitNameMap.put("allowable-children",
                         ALLOWABLE_CHILDREN);
    _explicitNameMap.put("base-component-type",
                         BASE_COMPONENT_TYPE);
    _explicitNameMap.put("component-family",
                         COMPONENT_FAMILY);
    _explicitNameMap.put("customization-allowed",
                         CUSTOMIZATION_ALLOWED);
    _explicitNameMap.put("is-content-resizable",
                         IS_CONTENT_RESIZABLE);
    _explicitNameMap.put("grouping-element",
                         GROUPING_ELEMENT);
    // The target name differs from the camel-cased key, so conversion alone would not find it.
    _explicitNameMap.put("unsupported-agents",
                         UNSUPPORTED_DEVICE_CATEGORIES);
    // This maps to the MDS container name; processMetadataItem also copies the value to
    // NAMING_CONTAINER.
    _explicitNameMap.put("naming-container",
                         MDS_CONTAINER);
  }

}
