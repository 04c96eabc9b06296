/*
 * Renames design-time Faces metadata, written under the two namespace constants, to the names
 * found in XmlMetadataConstants and LegacyFacesMetadataMapper. Single-valued items go through
 * processMetadataItem and a flat rename table. Top-level structured beans go through
 * processGlobalMetadataItem, which picks a converter, converts the bean and appends it under its
 * renamed key. The converters walk child beans and keep only those whose names appear in the
 * global rename table. Both tables and both converters are static state built once by the static
 * initializer and shared by the single instance that getInstance returns.
 */
package oracle.jdevimpl.webapp.faces.metadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlMetadataConstants;
import oracle.bali.xml.metadata.structured.MutableStructuredMetadataBean;
import oracle.bali.xml.metadata.structured.StructuredMetadataBean;
import oracle.bali.xml.metadata.structured.StructuredMetadataConverter;

/**
 * Mapping plug-in for the standard Faces metadata elements.
 */
public class StandardFacesMetadataMapper extends FacesMetadataMapper
{
    // jsr-276 namespace
    public static final String JSR_276_NAMESPACE =
        "http://java.sun.com/xml/ns/javaee/faces/design-time-metadata";

    // jsr-276 metadata extension namespace
    public static final String XMLEF_276_EXTENSION_NAMESPACE =
        "http://xmlns.oracle.com/bali/xml/faces-metadata-extension";

    /**
     * Returns the one shared mapper; the private constructor keeps callers from making others, and
     * since the rename tables are static, a second instance would behave the same anyway.
     */
    public static FacesMetadataMapper getInstance ()
    {
        return INSTANCE;
    }

    /**
     * Maps one simple item by rename only; the value itself is passed through untouched, so for
     * example a "description" item in the standard namespace is stored under
     * XmlMetadataConstants.SHORT_DESCRIPTION with the same string.
     */
    @Override
    public boolean processMetadataItem(Map metadataMap, QualifiedName metadataItemName, String metadataItemValue) 
    {
        // A null result means the name is not a standard simple item, including every name from
        // the extension namespace except ATTRIBUTE_VALUE_PROVIDER.
        QualifiedName xmlefName = simpleNameMap.get(metadataItemName);
        
        if (xmlefName != null)
        {
            // Put replaces any value already stored under the renamed key, so when the same item
            // appears twice the later value wins.
            metadataMap.put(xmlefName, metadataItemValue);
            return true;
        }
        
        // Returning false leaves metadataMap unchanged and tells the caller that this mapper did
        // not handle the item.
        return false;
    }

    /**
     * Handles only three top-level names; nested names such as CATEGORY or CONTRACT are reached
     * solely as children during conversion.
     */
    @Override
    public boolean processGlobalMetadataItem(Map<QualifiedName, List<StructuredMetadataBean>> globalMetadataMap, QualifiedName globalMetadataName, StructuredMetadataBean globalMetadataValue)
    {
        StructuredMetadataConverter converter = null;
        
        // Category definitions need the icon-flattening converter; contract and
        // attribute-value-provider declarations need only the default child filtering.
        if (COMPONENT_CATEGORY_DEFINITIONS.equals(globalMetadataName))
          converter = CATEGORY_CONVERTER;
        else if (CONTRACT_DEFINITIONS.equals(globalMetadataName))
          converter = DEFAULT_CONVERTER;
        else if (ATTRIBUTE_VALUE_PROVIDER_DECLARATIONS.equals(globalMetadataName))
          converter = DEFAULT_CONVERTER;
        
        // Any other global name leaves a null converter, so the method returns false without
        // touching globalMetadataMap.
        if (converter != null)
        {
          // All three accepted names are keys of globalNameMap, so convertedName is never null
          // here; for example, COMPONENT_CATEGORY_DEFINITIONS becomes
          // XmlMetadataConstants.CATEGORY_DEFINITIONS.
          QualifiedName convertedName = globalNameMap.get(globalMetadataName);
          StructuredMetadataBean convertedBean = converter.convertStructuredMetadataBean(globalMetadataValue, convertedName);
          
          // Beans are collected per renamed key, so several definition blocks, for example from
          // different metadata files, accumulate in one list instead of replacing each other.
          List<StructuredMetadataBean> list = globalMetadataMap.get(convertedName);
          
          if (list == null)
          {
              // The list is created lazily the first time a key is seen and stored in the caller's
              // map, so later calls append to the same list.
              list = new ArrayList<StructuredMetadataBean>(5);
              globalMetadataMap.put(convertedName, list);
          }
          
          list.add(convertedBean);
          
          return true;
        }
        
        return false;
    }

    // hide the constructor
    private StandardFacesMetadataMapper()
    {}

    /**
     * The constructor does no work, so creating the instance before the maps and names below are
     * initialized is harmless.
     */
    private static final FacesMetadataMapper INSTANCE = new StandardFacesMetadataMapper();

    /**
     * Renames for simple, single-valued items; read only by processMetadataItem.
     */
    private static final Map<QualifiedName, QualifiedName> simpleNameMap = new HashMap<QualifiedName, QualifiedName>();
    
    /**
     * Renames for global beans and every child a converter may keep; a child name missing from
     * this table is dropped during conversion, together with everything beneath it.
     */
    private static final Map<QualifiedName, QualifiedName> globalNameMap = new HashMap<QualifiedName, QualifiedName>();
    
    // Qualified names for the jsr-276 metadata elements.
  
    public static final QualifiedName ALLOWED_CHILD_COMPONENTS =
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "allowed-child-components");
    
    /**
     * The names below use the standard namespace and are keys of the two rename tables or of the
     * checks in processGlobalMetadataItem.
     */
    public static final QualifiedName BASE_COMPONENT_TYPE =
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "base-component-type");
    
    public static final QualifiedName CATEGORY =
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "category");
    
    public static final QualifiedName CATEGORY_ID =
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "category-id");

    public static final QualifiedName COMPONENT_CATEGORY_DEFINITIONS =
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "component-category-definitions");

    public static final QualifiedName CONTRACT = 
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "contract");
    
    public static final QualifiedName CONTRACT_DEFINITIONS =
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "contract-definitions");

    public static final QualifiedName COMPONENT_FAMILY = 
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "component-family");
    
    public static final QualifiedName DEFAULT_PROPERTY = 
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "default-property");
    
    public static final QualifiedName DEPRECATED = 
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "deprecated");
    
    public static final QualifiedName DESCRIPTION =
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "description");
  
    public static final QualifiedName DISPLAY_NAME =
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "display-name");

    public static final QualifiedName EDITABLE_INLINE =
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "editable-inline");

    public static final QualifiedName EXPERT =
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "expert");
    
    public static final QualifiedName FIXED_RENDERER_TYPE =
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "fixed-renderer-type");

    public static final QualifiedName HELP_TOPIC =
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "help-topic");
    
    public static final QualifiedName HIDDEN =
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "hidden");
    
    /**
     * Not a key of globalNameMap; CategoryGlobalMetadataConverter tests for it and lifts its
     * children up a level instead.
     */
    public static final QualifiedName ICON =
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "icon");
    
    public static final QualifiedName INSTANCE_NAME =
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "instance-name");

    /**
     * Absent from both rename tables, so a large icon nested under an icon is discarded while a
     * small icon is kept.
     */
    public static final QualifiedName LARGE_ICON =
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "large-icon");

    public static final QualifiedName MAXIMUM_CHILD_COMPONENTS =
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "maximum-child-components");
    
    public static final QualifiedName METHOD_SIGNATURE =
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "method-signature");

    public static final QualifiedName PROHIBITED_ANCESTOR_CONTRACTS = 
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "prohibited-ancestor-contracts");

    public static final QualifiedName PROPERTY_VALUES =
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "property-values");

    public static final QualifiedName PREFERRED = 
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "preferred");

    public static final QualifiedName PREFERRED_CHILD_COMPONENTS =
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "preferred-child-components");

    public static final QualifiedName PROPERTY_EDITOR = 
        QualifiedName.getQualifiedName (JSR_276_NAMESPACE, "property-editor");

    public static final QualifiedName READ_ONLY =
        QualifiedName.getQualifiedName(JSR_276_NAMESPACE, "read-only");

    public static final QualifiedName REQUIRED =
        QualifiedName.getQualifiedName(JSR_276_NAMESPACE, "required");
       
    public static final QualifiedName REQUIRED_ANCESTOR_CONTRACTS =
        QualifiedName.getQualifiedName(JSR_276_NAMESPACE, "required-ancestor-contracts");
  
    public static final QualifiedName REQUIRED_ANCESTOR_VIOLATION_MESSAGE =
        QualifiedName.getQualifiedName(JSR_276_NAMESPACE, "required-ancestor-violation-message");

    public static final QualifiedName SATISFIED_CONTRACTS =
        QualifiedName.getQualifiedName(JSR_276_NAMESPACE, "satisfied-contracts");

    public static final QualifiedName SMALL_ICON = 
        QualifiedName.getQualifiedName(JSR_276_NAMESPACE, "small-icon");
  
    public static final QualifiedName SUGGESTED_VALUE =
        QualifiedName.getQualifiedName(JSR_276_NAMESPACE, "suggested-value");
  
    public static final QualifiedName VALUE_EXPRESSION =
        QualifiedName.getQualifiedName(JSR_276_NAMESPACE, "value-expression");

    public static final QualifiedName ATTRIBUTE_VALUE_PROVIDER =
        QualifiedName.getQualifiedName(XMLEF_276_EXTENSION_NAMESPACE, "attribute-value-provider");

    // Qualified names for the jsr-276 metdata extensions.

    public static final QualifiedName ATTRIBUTE_VALUE_PROVIDER_DECLARATIONS =
        QualifiedName.getQualifiedName(XMLEF_276_EXTENSION_NAMESPACE, "attribute-value-provider-declarations");

    public static final QualifiedName ATTRIBUTE_VALUE_PROVIDER_DECLARATION =
        QualifiedName.getQualifiedName(XMLEF_276_EXTENSION_NAMESPACE, "attribute-value-provider-declaration");

    public static final QualifiedName VALUES =
        QualifiedName.getQualifiedName(XMLEF_276_EXTENSION_NAMESPACE, "values");
  
    public static final QualifiedName VALUE =
        QualifiedName.getQualifiedName(XMLEF_276_EXTENSION_NAMESPACE, "value");

    public static final QualifiedName CONSTRAINED =
        QualifiedName.getQualifiedName(XMLEF_276_EXTENSION_NAMESPACE, "constrained");

    public static final QualifiedName QUERY_OTHER_SOURCES =
        QualifiedName.getQualifiedName(XMLEF_276_EXTENSION_NAMESPACE, "query-other-sources");

    public static final QualifiedName QUERY_GRAMMAR =
        QualifiedName.getQualifiedName(XMLEF_276_EXTENSION_NAMESPACE, "query-grammar");

    public static final QualifiedName QUERY_PROPERTY_EDITOR_TAGS =
        QualifiedName.getQualifiedName(XMLEF_276_EXTENSION_NAMESPACE, "query-property-editor-tags");
    
    /**
     * Holds no per-call state of its own and is shared by the contract and
     * attribute-value-provider conversions.
     */
    private static DefaultGlobalMetadataConverter DEFAULT_CONVERTER;
    
    private static CategoryGlobalMetadataConverter CATEGORY_CONVERTER;
    
    /**
     * Must stay textually after the name constants, since Java runs static initializers in source
     * order; moved earlier, every put would store null keys.
     */
    static
    {
      // standard property metadata renames
      
      simpleNameMap.put(ALLOWED_CHILD_COMPONENTS, LegacyFacesMetadataMapper.ALLOWED_CHILD_COMPONENTS);
      simpleNameMap.put(BASE_COMPONENT_TYPE, LegacyFacesMetadataMapper.BASE_COMPONENT_TYPE);
      simpleNameMap.put(CATEGORY_ID, XmlMetadataConstants.CATEGORY_ID);
      simpleNameMap.put(COMPONENT_FAMILY, LegacyFacesMetadataMapper.COMPONENT_FAMILY);
      // The standard default property is exposed as the XML metadata favorite property.
      simpleNameMap.put(DEFAULT_PROPERTY, XmlMetadataConstants.FAVORITE_PROPERTY);
      simpleNameMap.put(DEPRECATED, XmlMetadataConstants.DEPRECATED);
      // Description and display name are renamed differently here than in globalNameMap: as simple
      // items they become the short variants, and as children of global beans they become the
      // global variants.
      simpleNameMap.put(DESCRIPTION, XmlMetadataConstants.SHORT_DESCRIPTION);
      simpleNameMap.put(DISPLAY_NAME, XmlMetadataConstants.SHORT_DISPLAY_NAME);
      simpleNameMap.put(EDITABLE_INLINE, LegacyFacesMetadataMapper.IS_INLINE_PROPERTY);
      simpleNameMap.put(EXPERT, XmlMetadataConstants.EXPERT);
      simpleNameMap.put(FIXED_RENDERER_TYPE, LegacyFacesMetadataMapper.RENDERER_TYPE);
      simpleNameMap.put(HELP_TOPIC, XmlMetadataConstants.HELP_TOPIC);
      simpleNameMap.put(HIDDEN, XmlMetadataConstants.HIDDEN);
      simpleNameMap.put(INSTANCE_NAME, LegacyFacesMetadataMapper.INSTANCE_NAME);
      simpleNameMap.put(MAXIMUM_CHILD_COMPONENTS, LegacyFacesMetadataMapper.MAXIMUM_CHILD_COMPONENTS);
      simpleNameMap.put(METHOD_SIGNATURE, LegacyFacesMetadataMapper.METHOD_BINDING_SIGNATURE);
      simpleNameMap.put(PROHIBITED_ANCESTOR_CONTRACTS, XmlMetadataConstants.PROHIBITED_ANCESTOR_CONTRACTS);
      simpleNameMap.put(PREFERRED, XmlMetadataConstants.PREFERRED);
      simpleNameMap.put(PREFERRED_CHILD_COMPONENTS, LegacyFacesMetadataMapper.PREFERRED_CHILD_COMPONENTS);
      simpleNameMap.put(PROPERTY_EDITOR, XmlMetadataConstants.PROPERTY_EDITOR);
      simpleNameMap.put(REQUIRED_ANCESTOR_CONTRACTS, XmlMetadataConstants.REQUIRED_ANCESTOR_CONTRACTS);
      simpleNameMap.put(SATISFIED_CONTRACTS, XmlMetadataConstants.SATISFIED_CONTRACTS);
      simpleNameMap.put(SMALL_ICON, XmlMetadataConstants.SMALL_ICON);
      // A suggested value becomes the initial value that XML metadata offers when the attribute is
      // added.
      simpleNameMap.put(SUGGESTED_VALUE, XmlMetadataConstants.INITIAL_VALUE);
      simpleNameMap.put(VALUE_EXPRESSION, LegacyFacesMetadataMapper.VALUE_EXPRESSION);
      simpleNameMap.put(ATTRIBUTE_VALUE_PROVIDER, XmlMetadataConstants.ATTRIBUTE_VALUE_PROVIDER);
      
      // standard global metadata renames  
      
      globalNameMap.put(ATTRIBUTE_VALUE_PROVIDER_DECLARATIONS, XmlMetadataConstants.ATTRIBUTE_VALUE_PROVIDER_DECLARATIONS);
      globalNameMap.put(ATTRIBUTE_VALUE_PROVIDER_DECLARATION, XmlMetadataConstants.ATTRIBUTE_VALUE_PROVIDER_DECLARATION);
      globalNameMap.put(VALUES, XmlMetadataConstants.VALUES);
      globalNameMap.put(VALUE, XmlMetadataConstants.VALUE);
      globalNameMap.put(CONSTRAINED, XmlMetadataConstants.CONSTRAINED);
      globalNameMap.put(QUERY_OTHER_SOURCES, XmlMetadataConstants.QUERY_OTHER_SOURCES);
      globalNameMap.put(QUERY_GRAMMAR, XmlMetadataConstants.QUERY_GRAMMAR);
      globalNameMap.put(QUERY_PROPERTY_EDITOR_TAGS, XmlMetadataConstants.QUERY_PROPERTY_EDITOR_TAGS);
      globalNameMap.put(CATEGORY, XmlMetadataConstants.CATEGORY);
      globalNameMap.put(COMPONENT_CATEGORY_DEFINITIONS, XmlMetadataConstants.CATEGORY_DEFINITIONS);
      globalNameMap.put(CONTRACT, XmlMetadataConstants.CONTRACT);
      globalNameMap.put(CONTRACT_DEFINITIONS, XmlMetadataConstants.CONTRACT_DEFINITIONS);
      globalNameMap.put(REQUIRED_ANCESTOR_VIOLATION_MESSAGE, XmlMetadataConstants.REQUIRED_ANCESTOR_VIOLATION_MESSAGE);      
      globalNameMap.put(DESCRIPTION, XmlMetadataConstants.GLOBAL_DESCRIPTION);
      globalNameMap.put(DISPLAY_NAME, XmlMetadataConstants.GLOBAL_DISPLAY_NAME);
      // Reached mainly through icon flattening: a small icon inside a category's icon element is
      // kept under XmlMetadataConstants.SMALL_ICON.
      globalNameMap.put(SMALL_ICON, XmlMetadataConstants.SMALL_ICON);
      
      // The converters are assigned here, after both maps are filled, and
      // processGlobalMetadataItem relies on them being non-null.
      DEFAULT_CONVERTER  = new DefaultGlobalMetadataConverter();
      CATEGORY_CONVERTER = new CategoryGlobalMetadataConverter();
    }
    
    /**
     * This is base conversion logic. It figures out what to do with child beans, ignoring
     * those that don't apply to XMLEF.
     */
    private static class DefaultGlobalMetadataConverter extends StructuredMetadataConverter
    {
      /**
       * Called with each child of a bean being converted; the parent is the converted bean under
       * construction.
       */
      public void addChild(MutableStructuredMetadataBean parent, StructuredMetadataBean child)
      {
        // The lookup is by the child's own name, so a child is kept only if globalNameMap lists
        // it, whatever its parent is.
        QualifiedName newName = globalNameMap.get(child.getName());
        
        if (newName != null)
        {
          // The child is converted under its new name by this same converter, so an overriding
          // subclass such as the category converter stays in effect for the child's subtree.
          StructuredMetadataBean newChild = convertStructuredMetadataBean(child, newName);
          parent.addChild(newChild);
        }
      }
    }
    
    /**
     * This converter has one special quality - it realizes that jsr-276 merges categories
     * and icons together into one element.
     */
    private static class CategoryGlobalMetadataConverter extends DefaultGlobalMetadataConverter
    {
      /**
       * Flattens icon elements into the category being built instead of keeping them as a nested
       * element.
       */
      @Override
      public void addChild(MutableStructuredMetadataBean parent, StructuredMetadataBean child)
      {
        // Without this branch the icon child would reach the default lookup, miss globalNameMap
        // and be dropped with all its contents.
        if (ICON.equals(child.getName()))
        {
          // Each nested child is passed back through this overridden addChild with the same
          // parent; for example, an icon holding a small icon and a large icon adds the small icon
          // directly to the category, while the large icon, having no rename, is dropped.
          for (StructuredMetadataBean nestedChild: child.getChildren())
            addChild(parent, nestedChild);
        }
        else
          super.addChild(parent, child);
      }
    }
}
