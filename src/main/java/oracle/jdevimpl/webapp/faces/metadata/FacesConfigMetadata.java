package oracle.jdevimpl.webapp.faces.metadata;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.structured.StructuredMetadataBean;
import oracle.bali.xml.metadata.structured.StructuredMetadataUtils;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.FacesConfigExtension;
import oracle.jdeveloper.faces.model.FacesConfigListener;
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.base.Extension;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdeveloper.faces.model.toolinfo.Description;
import oracle.jdeveloper.faces.model.toolinfo.DisplayName;
import oracle.jdeveloper.faces.model.toolinfo.Icon;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Generically holds all the metadata created when parsing Faces Config files
 * <p/>
 * All instances must be created by a call to getFacesConfigMetadata().
 * <p/>
 * The following is the automatically called methods to this class.
 * <dl>
 * <dt>getComponentMetadata</dt><dd>Automatically called when metadata is requested in a Faces Config Component</dd>
 * <dt>getPropertyMetadata</dt><dd>Automatically called when metadata is requested in a Faces Config Property</dd>
 * <dt>getAttributeMetadata</dt><dd>Automatically called when metadata is requested in a Faces Config Attribute</dd>
 * <dt>getFacetMetadata</dt><dd>Automatically called when metadata is requested in a Faces Config Facet</dd>
 * <dt>getRenderKitMetadata</dt><dd>Automatically called when metadata is requested in a Faces Config RenderKit</dd>
 * <dt>getRendererMetadata</dt><dd>Automatically called when metadata is requested in a Faces Config Renderer</dd>
 * <dt>getGlobalMetadata</dt><dd>Automatically called when ADDITIONAL global metadata is requested 
 *         that is outside of an object in the faces-config.xml file</dd>
 * <dt>facesConfigChanged</dt><dd>Automatically called when any part of the faces-config.xml file changes</dd>
 * <dt>facesConfigDestroyed</dt><dd>Automatically called when the faces-config.xml file is removed from memory</dd>
 * </dl>
 * 
 */
public class FacesConfigMetadata
        implements FacesConfigListener
{
    /**
     * Loads the metadata once per Component object and keeps it until facesConfigDestroyed();
     * facesConfigChanged() does not reload it. The loaders never return null (an empty result is
     * EMPTY_MAP), so a Component with no metadata is still loaded only once.
     */
    public Map getComponentMetadata(Component facesComponent)
    {
        // The cache is an IdentityHashMap, so two distinct but equal Component objects each get
        // their own entry. Neither the cache nor the load step is synchronized.
        Map metadata = _componentMetadata.get(facesComponent);
        if (metadata == null)
        {
            metadata = _loadComponentMetadata(facesComponent);
            _componentMetadata.put(facesComponent, metadata);
        }
       
        return metadata;
    }

    /**
     * Same lazy load-once rule as getComponentMetadata, keyed by Property identity.
     */
    public Map getPropertyMetadata(Property facesProperty)
    {
        Map metadata = _propertyMetadata.get(facesProperty);
        if (metadata == null)
        {
            metadata = _loadPropertyMetadata(facesProperty);
            _propertyMetadata.put(facesProperty, metadata);
        }

        return metadata;
    }

    /**
     * Same lazy load-once rule as getComponentMetadata, keyed by Attribute identity.
     */
    public Map getAttributeMetadata(Attribute facesAttribute)
    {
        Map metadata = _attributeMetadata.get(facesAttribute);
        if (metadata == null)
        {
            metadata = _loadAttributeMetadata(facesAttribute);
            _attributeMetadata.put(facesAttribute, metadata);
        }

        return metadata;
    }

    /**
     * Same lazy load-once rule as getComponentMetadata, keyed by Facet identity.
     */
    public Map getFacetMetadata(Facet facesFacet)
    {
        Map metadata = _facetMetadata.get(facesFacet);
        if (metadata == null)
        {
            metadata = _loadFacetMetadata(facesFacet);
            _facetMetadata.put(facesFacet, metadata);
        }

        return metadata;
    }

    /**
     * Same lazy load-once rule, keyed by RenderKit identity. The loaded map always holds at least
     * the device categories.
     */
    public Map getRenderKitMetadata(RenderKit facesRenderKit)
    {
        Map metadata = _renderKitMetadata.get(facesRenderKit);
        if (metadata == null)
        {
            metadata = _loadRenderKitMetadata(facesRenderKit);
            _renderKitMetadata.put(facesRenderKit, metadata);
        }

        return metadata;
    }

    /**
     * Same lazy load-once rule as getComponentMetadata, keyed by Renderer identity.
     */
    public Map getRendererMetadata(Renderer facesRenderer)
    {
        Map metadata = _rendererMetadata.get(facesRenderer);
        if (metadata == null)
        {
            metadata = _loadRendererMetadata(facesRenderer);
            _rendererMetadata.put(facesRenderer, metadata);
        }

        return metadata;
    }

    /**
     * The volatile field is read once into a local. A reset by facesConfigChanged() between the
     * null check and the return therefore cannot make this method return null.
     */
    public Map <QualifiedName, List <StructuredMetadataBean>> getGlobalMetadata()
    {
        Map <QualifiedName, List <StructuredMetadataBean>> returnMap = _globalMetadata;
        if (returnMap == null)
        {
            // Only the load is locked, and there is no second null check inside. A thread that saw
            // null while another was loading loads again after it, and the last load to finish is
            // the one kept. Each caller still gets a complete map.
            synchronized (_globalMetadataLock)
            {
                returnMap = _loadGlobalMetadata();
                _globalMetadata = returnMap;
            }
        }

        return returnMap;
    }

    /**
     * Per-object maps are kept because they are keyed by model object identity. Only the file-wide
     * global metadata is dropped, and getGlobalMetadata() rebuilds it on the next call.
     */
    @Override
    public void facesConfigChanged(FacesConfigEvent event)
    {
        // Can only clear the GlobalMetadata - everything else is already created on
        // a object-by-object basis
        _globalMetadata = null;
    }

    /**
     * After this call the instance is detached from the static registry, so the next
     * getFacesConfigMetadata() for the same FacesConfig builds a new instance.
     */
    @Override
    public void facesConfigDestroyed(FacesConfigEvent event)
    {
        // Clear everything - we're done!
        _clearCaches();
        // The registry is shared with the static factory, which holds the class lock.
        synchronized (FacesConfigMetadata.class)
        {
            _configToMetadataMap.remove(_facesConfig);
        }
    }

    /**
     * Main entry point to get a FacesConfigMetadata object.
     * No other public constructors are defined, so this is the only entry point.
     * <p/>
     * The FacesConfigMetadata object returned will be already initialized and will immediately
     * listen for incoming updates to the FacesConfig until facesConfigDestroyed() is called.
     * The facesConfigDestroyed() method will be called by its associated FacesConfig object when it
     * is going to discard the entire faces-config.xml object.
     *
     * @param facesConfig The FacesConfig object to fetch metadata for.
     * @param metadataMappers Which mappers to use to create all the metadata information
     * @return The cached FacesConfigMetadata for the FacesConfig, created if not yet present
     */
    public static synchronized FacesConfigMetadata getFacesConfigMetadata(FacesConfig facesConfig,
                                                                          List metadataMappers)
    {
        //Reference the single FacesConfigMetadata and return the cached copy if it already exists
        FacesConfigMetadata metadata =
            (FacesConfigMetadata)_configToMetadataMap.get(facesConfig);

        // Lookup is by FacesConfig identity. If an instance already exists, it is returned with
        // the mappers it was created with, and the metadataMappers passed here are ignored.
        if (metadata == null)
        {
            metadata = new FacesConfigMetadata(facesConfig, metadataMappers);
            _configToMetadataMap.put(facesConfig, metadata);
        }

        return metadata;
    }

    /**
     * Main constructor.
     * @param facesConfig The FacesConfig object is contacted to create its metadata
     * @param metadataMappers What metadata mappers to use to help create its metadata
     */
    private FacesConfigMetadata(FacesConfig facesConfig, List metadataMappers)
    {
        // The mappers list is stored, not copied, so later changes to that list affect any
        // metadata loaded afterwards.
        _facesConfig = facesConfig;
        _metadataMappers = metadataMappers;

        // So that we can eventually clear ourselves later
        _facesConfig.addFacesConfigListener(this);
    }

    /**
     * clears out all caching information in this object.
     */
    private void _clearCaches()
    {
        _componentMetadata.clear();
        _propertyMetadata.clear();
        _attributeMetadata.clear();
        _facetMetadata.clear();
        _renderKitMetadata.clear();
        _rendererMetadata.clear();
        _globalMetadata = null;
    }

    /**
     * Gets a Map of all of the Faces Configuration file metadata for a specific Component.
     *
     * This is a general routine that cannot be categorized as to what information
     * should be stored in the QualifiedName field and what corresponds to the
     * value of the Map key. Generally, Component fields should search through the Map
     * extensions first, then use the specific fields.
     *
     * Likewise, the Object value returned varies depending on who has created the returned
     * Map. The calling routine must know what the corresponding metadata mappers are storing.
     *
     * @param facesComponent The Component needing its metadata information
     * @return metadata Map may be empty if there is no metadata, but never null
     * @throws NullPointerException if facesComponent is null
     */
    private Map _loadComponentMetadata(Component facesComponent)
    {
        // Create the base metadata details - all else falls under here
        Map metadata = new HashMap();

        // In the Component level tags we have at least the following fields
        // 1. model/toolinfo/ "model/toolinfo/display-name", "model/toolinfo/small-icon",
        //                    "model/toolinfo/large-icon",   "model/toolinfo/description" - top level
        // 2. model/component - "component-type", "component-class", "component-family" [See _FAMILY]
        // 3. model/extension - "base-component-type" [See _BASE_COMPONENT_TYPE], "naming-container"

        // Add all the fields that belong to the top-level toolinfo/ tag
        _addStandardMetadata(facesComponent, metadata, _metadataMappers);

        // Add all of the fields that belongs to the Extension metadata
        Collection extraSet = new HashSet();
        // These names are matched against the local name of extension elements that sit outside
        // <component-metadata>. Such elements are recorded under their own qualified name.
        extraSet.add(_FAMILY);
        extraSet.add(_BASE_COMPONENT_TYPE);
        extraSet.add(_NAMING_CONTAINER);
        // The extensions list is iterated without a null check, so getComponentExtensions() must
        // return a list.
        _addExtensionsMetadata(facesComponent.getComponentExtensions(), _COMPONENT_METADATA,
                               metadata, _metadataMappers, extraSet);

        // An empty result is swapped for the shared immutable empty map, so nothing can be put
        // into it. It is still non-null, which the cache check treats as already loaded.
        if (metadata.isEmpty())
            metadata = Collections.EMPTY_MAP;
        
        return metadata;
    }

    /**
     * Gets a Map of all of the Faces Configuration file metadata for a specific Attribute.
     *
     * This is a general routine that cannot be categorized as to what information
     * should be stored in the QualifiedName field and what corresponds to the
     * value of the Map key. Generally, Attribute fields should search through the Map
     * extensions first, then use the specific fields.
     *
     * Likewise, the Object value returned varies depending on who has created the returned
     * Map. The calling routine must know what the corresponding metadata mappers are storing.
     *
     * @param facesAttribute The Attribute needing its metadata information
     * @return metadata Map may be empty if there is no metadata, but never null
     * @throws NullPointerException if facesAttribute is null
     */
    private Map _loadAttributeMetadata(Attribute facesAttribute)
    {
        // Create the base metadata details - all else falls under here
        Map metadata = new HashMap();

        // In the Attribute level tags we have at least the following fields
        //   "model/toolinfo/display-name", "model/toolinfo/small-icon",
        //   "model/toolinfo/large-icon",   "model/toolinfo/description" - top level
        //   "model/attribute-name", "model/attribute-class"

        // The suggested value is handed to the mappers first, before the toolinfo
        // and extension metadata.
        String suggestedValue = facesAttribute.getSuggestedValue();
        // A null suggested value is not handed to the mappers at all.
        if (suggestedValue != null)
        {
            _addMetadataItem(metadata, StandardFacesMetadataMapper.SUGGESTED_VALUE,
                             suggestedValue,  _metadataMappers);
        }

        // Add all the fields that belong to the top-level toolinfo/ tag
        _addStandardMetadata(facesAttribute, metadata, _metadataMappers);

        // Add all of the fields that belong to the Extension metadata
        _addExtensionsMetadata(facesAttribute.getAttributeExtensions(), _ATTRIBUTE_METADATA,
                               metadata, _metadataMappers, null);

        if (metadata.isEmpty())
            metadata = Collections.EMPTY_MAP;
        
        return metadata;
    }

    /**
     * Gets a Map of all of the Faces Configuration file metadata for a specific Property.
     *
     * This is a general routine that cannot be categorized as to what information
     * should be stored in the QualifiedName field and what corresponds to the
     * value of the Map key. Generally, Property fields should search through the Map
     * extensions first, then use the specific fields.
     *
     * Likewise, the Object value returned varies depending on who has created the returned
     * Map. The calling routine must know what the corresponding metadata mappers are storing.
     *
     * @param facesProperty The Property needing its metadata information
     * @return metadata Map may be empty if there is no metadata, but never null
     * @throws NullPointerException if facesProperty is null
     */
    private Map _loadPropertyMetadata(Property facesProperty)
    {
        // Create the base metadata details - all else falls under here
        Map metadata = new HashMap();

        // In the Property level tags we have at least the following fields
        //   "model/toolinfo/display-name", "model/toolinfo/small-icon",
        //   "model/toolinfo/large-icon",   "model/toolinfo/description" - top level
        //   "model/property-name", "model/property-class"

        // The suggested value is handed to the mappers first, before the toolinfo
        // and extension metadata.
        String suggestedValue = facesProperty.getSuggestedValue();
        // A null suggested value is not handed to the mappers at all.
        if (suggestedValue != null)
        {
            _addMetadataItem(metadata, StandardFacesMetadataMapper.SUGGESTED_VALUE,
                             suggestedValue, _metadataMappers);
        }

        // Add all the fields that belong to the top-level toolinfo/ tag
        _addStandardMetadata(facesProperty, metadata, _metadataMappers);

        // Add all of the fields that belong to the Extension metadata
        _addExtensionsMetadata(facesProperty.getPropertyExtensions(), _PROPERTY_METADATA,
                               metadata, _metadataMappers, null);

        if (metadata.isEmpty())
            metadata = Collections.EMPTY_MAP;
        
        return metadata;
    }

    /**
     * Gets a  Map of all of the Faces Configuration file metadata for a specific Facet.
     *
     * This is a general routine that cannot be categorized as to what information
     * should be stored in the QualifiedName field and what corresponds to the
     * value of the Map key. Generally, Facet fields should search through the Map
     * extensions first, then use the specific fields.
     *
     * Likewise, the Object value returned varies depending on who has created the returned
     * Map. The calling routine must know what the corresponding metadata mappers are storing.
     *
     * @param facesFacet The Facet needing its metadata information
     * @return metadata Map may be empty if there is no metadata, but never null
     * @throws NullPointerException if facesFacet is null
     */
    private Map _loadFacetMetadata(Facet facesFacet)
    {
        // Create the base metadata details - all else falls under here
        Map metadata = new HashMap();

        // In the Facet level tags we have at least the following fields
        //   "model/toolinfo/display-name", "model/toolinfo/small-icon",
        //   "model/toolinfo/large-icon",   "model/toolinfo/description" - top level
        //   "model/facet-name"

        // Add all the fields that belong to the top-level toolinfo/ tag
        _addStandardMetadata(facesFacet, metadata, _metadataMappers);

        // Add all of the fields that belong to the Extension metadata
        _addExtensionsMetadata(facesFacet.getFacetExtensions(), _FACET_METADATA,
                               metadata, _metadataMappers, null);

        if (metadata.isEmpty())
            metadata = Collections.EMPTY_MAP;
        
        return metadata;
    }

    /**
     * Gets a Map of all of the Faces Configuration file metadata for a specific RenderKit.
     *
     * This is a general routine that cannot be categorized as to what information
     * should be stored in the QualifiedName field and what corresponds to the
     * value of the Map key. Generally, RenderKit fields should search through the Map
     * extensions first, then use the specific fields.
     *
     * Likewise, the Object value returned varies depending on who has created the returned
     * Map. The calling routine must know what the corresponding metadata mappers are storing.
     *
     * @param facesRenderKit The RenderKit needing its metadata information
     * @return metadata Map, never null
     * @throws NullPointerException if facesRenderKit is null
     */
    private Map _loadRenderKitMetadata(RenderKit facesRenderKit)
    {
        // Create the base metadata details - all else falls under here
        Map metadata = new HashMap();

        // In the RenderKit level tags we have the following fields
        //   "model/render-kit-id", "model/render-kit-class"
        //   model/toolinfo/ -  [See _addStandardMetadata()]

        _addStandardMetadata(facesRenderKit, metadata, _metadataMappers);

        // A render-kit id that is null or not in the table falls through to "desktop". Mappers are
        // not consulted here and no extensions are read.
        String rki = facesRenderKit.getRenderKitID();
        String deviceFamilies = (String) _knownRenderKitDevices.get(rki);
        if (deviceFamilies == null)
        {
            deviceFamilies = "desktop"; // default is desktop browser
        }

        // Alter the passed base Map, adding the information
        metadata.put(LegacyFacesMetadataMapper.SUPPORTED_DEVICE_CATEGORIES, deviceFamilies);

        return metadata;
    }

    /**
     * Gets a Map of all of the Faces Configuration file metadata for a specific Renderer.
     *
     * This is a general routine that cannot be categorized as to what information
     * should be stored in the QualifiedName field and what corresponds to the
     * value of the Map key. Generally, Renderer fields should search through the Map
     * extensions first, then use the specific fields.
     *
     * Likewise, the Object value returned varies depending on who has created the returned
     * Map. The calling routine must know what the corresponding metadata mappers are storing.
     *
     * @param facesRenderer The Renderer needing its metadata information
     * @return metadata Map may be empty if there is no metadata, but never null
     * @throws NullPointerException if facesRenderer is null
     */
    private Map _loadRendererMetadata(Renderer facesRenderer)
    {
        // Create the base metadata details - all else falls under here
        Map metadata = new HashMap();

        // In the Renderer level tags we have the following fields
        //   "model/toolinfo/display-name", "model/toolinfo/small-icon",
        //   "model/toolinfo/large-icon",   "model/toolinfo/description" - top level
        //   "model/component-family", "model/renderer-type"

        // Add all the fields that belong to the top-level toolinfo/ tag
        _addStandardMetadata(facesRenderer, metadata, _metadataMappers);

        // Add all of the fields that belong to the Extension metadata
        _addExtensionsMetadata(facesRenderer.getRendererExtensions(), _RENDERER_METADATA,
                               metadata, _metadataMappers, null);

        if (metadata.isEmpty())
            metadata = Collections.EMPTY_MAP;
        return metadata;
    }

    /**
     * Gets a Map of all the Faces Configuration metadata that is not tied to a specific
     * instance of a Component, Facet, etc found in the faces-config.xml file.
     * @return The QualifiedName is the name of the entire tag.  The Value is a List of all separate global metadata tags.
     */
    private Map <QualifiedName, List <StructuredMetadataBean>> _loadGlobalMetadata()
    {
        // Create the base metadata details - all else falls under here.
        // We use a LinkedHashMap so that the order in which the entries are listed
        // is the order in which they appear in the file.
        Map<QualifiedName, List<StructuredMetadataBean>> newMetadataMap =
            new LinkedHashMap <QualifiedName, List <StructuredMetadataBean>> ();

        // In the Global Entity tags we have fields that depends on the metadata mapper
        // Special Note: This method is very forgiving in errors - if it does not know what to do
        //   with a certain XML structure, it merely ignores it

        // At this point we are looking at the FacesConfig file, searching the entire
        // DOM tree and looking for these sections. If they are found, any changes there
        // are handed to the metadata mappers

        // Go through all the extensions - and find the one that is of particular interest
        // to me...
        List globalExtensionList = _facesConfig.getFacesConfigExtensions();
        // A null extension list simply yields an empty global map.
        if (globalExtensionList != null)
        {
            Iterator iter = globalExtensionList.iterator();
            while (iter.hasNext())
            {
                Object extPiece = iter.next();
                if (extPiece instanceof FacesConfigExtension)
                {
                    Object extObject = ((FacesConfigExtension)extPiece).getExtension();
                    if (extObject instanceof Node)
                    {
                        Node extNode = (Node)extObject;
                        // The extension node and all its following siblings are scanned, so an
                        // extension carrying several top-level nodes is fully searched.
                        while (extNode != null)
                        {
                            if (DomUtils.isElement(extNode))
                            {
                                // Matched on the local name only, so a <global-metadata> element
                                // in any namespace is accepted.
                                if (_GLOBAL_METADATA.equals(extNode.getLocalName()))
                                {
                                    // Now, go through the list of all actual entity tags
                                    Node entityNode = extNode.getFirstChild();
                                    while (entityNode != null)
                                    {
                                        if (DomUtils.isElement(entityNode))
                                        {
                                            Element currentEntity = (Element)entityNode;
                                            // Entities that cannot be turned into a StructuredMetadataBean
                                            // are silently skipped.
                                            StructuredMetadataBean metadataBean =
                                                StructuredMetadataUtils.createStructuredMetadata(currentEntity);

                                            if (metadataBean != null)
                                            {
                                                // The entity is keyed by the bean's name. It is
                                                // recorded only if some mapper handles it; if none
                                                // returns true, it is dropped.
                                                _addGlobalMetadataItem(newMetadataMap,
                                                                       metadataBean.getName(),
                                                                       metadataBean,
                                                                       _metadataMappers);
                                            }
                                        }
                                        entityNode = entityNode.getNextSibling();
                                    }
                                }
                            }
                            extNode = extNode.getNextSibling();
                        }
                    }
                }
            }
        }

        // Never null. A file without global metadata gives an empty map, which stays cached until
        // the next change.
        return newMetadataMap;
    }

    /**
     * For all mappers, give them a chance to add this name/value pair to the given metadata Map
     */
    private static void _addMetadataItem(Map            facesConfigMetadata,
                                         QualifiedName  metadataItemName,
                                         String         metadataItemValue,
                                         List           metadataMappers)
    {
        // Mappers are asked in list order, and the first to return true ends the loop. If none
        // returns true, or the list is empty, the item is not recorded anywhere.
        for (int i = 0; i < metadataMappers.size(); i++)
        {
            FacesMetadataMapper mapper = (FacesMetadataMapper)metadataMappers.get(i);
            boolean handled = mapper.processMetadataItem(facesConfigMetadata, metadataItemName, metadataItemValue);
            if (handled)
                break;
        }
    }
    /**
     * For all mappers, give them a chance to add this name/value pair to the given metadata Map
     */
    private static void _addGlobalMetadataItem(Map<QualifiedName, List<StructuredMetadataBean>> globalMetadataMap,
                                               QualifiedName globalMetadataName,
                                               StructuredMetadataBean globalMetadataValue,
                                               List          metadataMappers)
    {
        // Same first-handler-wins rule as _addMetadataItem, applied to global entities.
        for (int i = 0; i < metadataMappers.size(); i++)
        {
            FacesMetadataMapper mapper = (FacesMetadataMapper)metadataMappers.get(i);
            boolean handled = mapper.processGlobalMetadataItem(globalMetadataMap, globalMetadataName, globalMetadataValue);
            if (handled)
                break;
        }
    }

    /**
     * Configures the top-level model/toolinfo field information into the given Map.
     */
    private static void _addStandardMetadata(ToolInfo facesModel, Map metadata, List metadataMappers)
    {
        // The description can be plain text or a DOM node rendered to text. Any other description
        // object is ignored.
        Description desc = facesModel.getDescription();
        if (desc != null)
        {
            String descString = null;
            if (desc.isString())
            {
                descString = desc.getDescription();
            }
            else
            {
                Object descObject = desc.getDescriptionObject();
                if (descObject instanceof Node)
                    descString = DomUtils.nodeToText((Node)descObject);
            }

            if (descString != null)
            {
                // Get rid of extra white space characters
                descString = FacesConfigMetadataUtils.stripExtraSpace(descString);
                _addMetadataItem(metadata, StandardFacesMetadataMapper.DESCRIPTION,
                                descString, metadataMappers);
            }
        }

        DisplayName displayName = facesModel.getDisplayName();
        if (displayName != null)
        {
            // Unlike the description, the display name is passed on without whitespace stripping.
            _addMetadataItem(metadata, StandardFacesMetadataMapper.DISPLAY_NAME,
                             displayName.getDisplayName(), metadataMappers);
        }

        Icon icon = facesModel.getIcon();
        if (icon != null)
        {
            // Only the small icon is recorded.
            _addMetadataItem(metadata, StandardFacesMetadataMapper.SMALL_ICON,
                             icon.getSmallIcon(), metadataMappers);
        }

        // The large icon is not added
    }

    /**
     * Configures the extension information in the given Map.
     * <p/>
     * Every configured leaf tag is entered into the Map while continuing to accept all others.
     * To allow a writer of an XML file to describe additional intermediate information, an
     * element node whose local name is contained in extraSet is also added.
     * @param extraSet fields to process when found outside of the nice extension tags
     */
    private static void _addExtensionsMetadata(List        extensions,
                                               String      metadataType,
                                               Map         metadata,
                                               List        metadataMappers,
                                               Collection  extraSet)
    {
        // extensions must be non-null; there is no guard here.
        Iterator iter = extensions.iterator();
        while (iter.hasNext())
        {
            Extension ext = (Extension)iter.next();
            Object extObject = ext.getExtension();
            if (extObject instanceof Node)
            {
                Node extNode = (Node)extObject;
                while (extNode != null)
                {
                    // Text, comment and other non-element siblings are skipped.
                    if (extNode.getNodeType() == Node.ELEMENT_NODE)
                    {
                        // Matched on the local name only. Each child item is keyed by its own
                        // namespace plus local name, and its value is the element's text.
                        if (metadataType.equals(extNode.getLocalName()))
                        {
                            // Ok, we are now sitting at whatever <xxx-metadata>.
                            // All child nodes will be an <item> tag that need to be
                            // processed into the Map, in the order they appear in the file.

                            Node metadataItem = extNode.getFirstChild();
                            while (metadataItem != null)
                            {
                                if (metadataItem.getNodeType() == Node.ELEMENT_NODE)
                                {
                                    String itemNs       = metadataItem.getNamespaceURI();
                                    String itemName     = metadataItem.getLocalName();
                                    QualifiedName itemQName = QualifiedName.getQualifiedName(itemNs, itemName);
                                    String itemValue    = DomUtils.getTextNodeValue(metadataItem);

                                    _addMetadataItem(metadata, itemQName, itemValue, metadataMappers);
                                }
                                metadataItem = metadataItem.getNextSibling();
                            }
                        }
                        else if (extraSet != null && extraSet.contains(extNode.getLocalName()))
                        {
                            // The extra element is recorded under its own qualified name. For
                            // example, <component-family> becomes an item named component-family,
                            // with the element's text as its value.
                            String itemNs       = extNode.getNamespaceURI();
                            String itemName     = extNode.getLocalName();
                            QualifiedName itemQName = QualifiedName.getQualifiedName(itemNs, itemName);
                            String itemValue    = DomUtils.getTextNodeValue(extNode);

                            _addMetadataItem(metadata, itemQName, itemValue, metadataMappers);
                        }
                    }
                    extNode = extNode.getNextSibling();
                }
            }
        }
    }

    /**
     * Maps a render-kit id to its space-separated device categories. It is filled only in the
     * static block below and read only by _loadRenderKitMetadata.
     */
    private static final Map _knownRenderKitDevices = new HashMap();
    static
    {
        _knownRenderKitDevices.put("oracle.adf.rich", "desktop pda");
        _knownRenderKitDevices.put("oracle.adf.core", "desktop pda");
        _knownRenderKitDevices.put("oracle.adfinternal.core", "desktop pda");
        _knownRenderKitDevices.put("oracle.adf.core.desktop", "desktop");
        _knownRenderKitDevices.put("oracle.adf.core.pda", "pda");
        _knownRenderKitDevices.put("oracle.adf.telnet", "telnet");
    }

    // Constants describing the top-level tags
    private static final String _COMPONENT_METADATA = "component-metadata";
    private static final String _ATTRIBUTE_METADATA = "attribute-metadata";
    private static final String _PROPERTY_METADATA = "property-metadata";
    private static final String _RENDERER_METADATA = "renderer-metadata";
    private static final String _FACET_METADATA = "facet-metadata";
    private static final String _GLOBAL_METADATA = "global-metadata";


    // Names of extension tags outside of <component-metadata> that are also taken
    // into the component metadata.
    private static final String _FAMILY = "component-family";
    private static final String _BASE_COMPONENT_TYPE = "base-component-type";
    private static final String _NAMING_CONTAINER = "naming-container";


    // Global static Map key is the overall FacesConfig object, value is the corresponding
    // FacesConfigMetadata
    private static final IdentityHashMap _configToMetadataMap = new IdentityHashMap(11);

    // Main constructor data
    private FacesConfig      _facesConfig      = null;
    private List             _metadataMappers  = null;

    // Mapped private data
    private IdentityHashMap <Component,   Map> _componentMetadata  = new IdentityHashMap <Component, Map>(157);
    /**
     * Per-object caches are keyed by identity. The capacities are only initial sizes, and the maps
     * grow as needed.
     */
    private IdentityHashMap <Property,    Map> _propertyMetadata   = new IdentityHashMap <Property,  Map>(503);
    private IdentityHashMap <Attribute,   Map> _attributeMetadata  = new IdentityHashMap <Attribute, Map>(97);
    private IdentityHashMap <Facet,       Map> _facetMetadata      = new IdentityHashMap <Facet,     Map>(97);
    private IdentityHashMap <RenderKit,   Map> _renderKitMetadata  = new IdentityHashMap <RenderKit, Map>(11);
    private IdentityHashMap <Renderer,    Map> _rendererMetadata   = new IdentityHashMap <Renderer,  Map>(257);

    // Global metadata is loaded lazily and reset whenever the faces-config changes
    private Object                            _globalMetadataLock = new Object();
    /**
     * Volatile so that a reset in facesConfigChanged() is seen by getGlobalMetadata() without
     * taking the lock.
     */
    private volatile Map <QualifiedName, List <StructuredMetadataBean>>      _globalMetadata = null;
}
