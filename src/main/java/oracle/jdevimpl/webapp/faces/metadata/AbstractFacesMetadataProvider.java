package oracle.jdevimpl.webapp.faces.metadata;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.LayeredMetadataProvider;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.structured.StructuredMetadataBean;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.renderer.Renderer;

import org.w3c.dom.Node;

/**
 * Metadata provider for JSF. Provides metadata for standard tags like &lt;h:inputText&gt; as
 * well as custom tags.
 */
public abstract class AbstractFacesMetadataProvider extends LayeredMetadataProvider
{

    public AbstractFacesMetadataProvider( MetadataProvider base,
                                          RenderKitDeterminer renderKitDeterminer,
                                          List<FacesMetadataMapper> metadataMappers
    )
    {
        super( base );
        _renderKitDeterminer = renderKitDeterminer;
        // The list reference is stored as given, so later changes to the caller's list are visible
        // through getMetadataMappers.
        _metadataMappers = metadataMappers;
    }

    public abstract FacesConfig getConfig();

    public abstract FacesConfigMetadata getFacesConfigMetadata();

    
    
    /**
     * Returns the installed FacesMetadataMapper objects.
     */
    public final List getMetadataMappers()
    {
        return _metadataMappers;
    }
    
    public final void setMetadataMappers(List metadataMappers)
    {
        _metadataMappers = metadataMappers;
    }
    
    public final void setRenderKitDeterminer(RenderKitDeterminer renderKitDeterminer)
    {
        _renderKitDeterminer = renderKitDeterminer;
    }

    /**
     * Supplies the FacesJspTagMapper to be used by the FacesMetadataProvider.
     * The FacesJspTagMapper is used to perform the mapping from JSP XML keys 
     * to the corresponding JSF model keys, e.g. Components and Renderers. 
     * @param tagMapper
     */
    public final void setFacesJspTagMapper(FacesJspTagMapper tagMapper)
    {
        // A JSP tag mapper is stored as the general tag mapper. Either setter replaces the other's
        // value.
        setFacesTagMapper(tagMapper);
    }
    
    public final void setFacesTagMapper(FacesTagMapper tagMapper)
    {
        _tagMapper = tagMapper;
    }

    /**
     * Returns a Map of FacesMetadataMapper keys to metadata values for the given RenderKit.
     * @param renderKit
     */
    public final Map getRenderKitMetadata(RenderKit renderKit)
    {
        return getFacesConfigMetadata().getRenderKitMetadata(renderKit);
    }

    public final Logger getLogger()
    {
        return _LOGGER;
    }
    
    /**
     * Always returns a map, never null: a missing tag mapper, a key that is not an XmlKey, a tag
     * outside a Faces tag library, or any exception all end in the empty map. Exceptions are
     * printed, not rethrown, so one bad tag cannot break metadata lookup for the rest of the page.
     */
    @Override
    protected final Map getLayerMetadata(Object key)
    {
        try
        {
            // Metadata requests before a tag mapper is set are logged as severe and answered with
            // no metadata.
            if (_tagMapper == null)
            {
                getLogger().severe("Trying to retrieve metadata from FacesMetadataProvider before FacesJspTagMapper has been set");
                return Collections.EMPTY_MAP;
            }
            
            if (key instanceof XmlKey)
            {
                XmlKey jspKey = (XmlKey) key;
                
                // If the tag belongs to a Faces tag library, look up metadata
                // about the tag in the JSF model.
                if (_tagMapper.isFacesTagLib(jspKey.getTargetNamespace()))
                {
                    // The facet test must come before the element branch, because a facet key is
                    // also an element node (type 1). Reversed, facets would be looked up as
                    // components.
                    if (_isFacet(jspKey))
                    {
                        return _getFacetMetadata(jspKey);
                    }
                    // element node
                    else if (jspKey.getNodeType() == Node.ELEMENT_NODE)
                    {
                        return _getComponentAndRendererMetadata(jspKey);
                    }
                    // attribute node
                    else if (jspKey.getNodeType() == Node.ATTRIBUTE_NODE)
                    {
                        return _getPropertyOrAttributeMetadata(jspKey);
                    }
                }
            }
            
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
        }
        
        return Collections.EMPTY_MAP;
    }

    /**
     * Retrieve a single value from metadata provided for this key.
     * Extends implementation inherited from LayeredMetadataProvider.   
     * @param key The given XmlKey
     * @param itemKey The FacesMetadataMapper key stored as the value of metadataItem in the FacesMetadataMapper class.
     */
    @Override
    protected Object getLayerMetadataItem(Object key, Object itemKey)
    {
        Object metadataItem = null;
        // Rebuilds the whole layer map on every call. Returns null when the map has no entry for
        // itemKey.
        Map metadata = getLayerMetadata(key);
        if (metadata != null)
        {
          metadataItem = metadata.get(itemKey);
        }
        return metadataItem;
    }
    
    /**
     * This layer contributes no functions. Lookups fall through to other layers.
     */
    @Override
    protected final Object getLayerFunction(String prefix, String name)
    {
        return null;
    }
    
    @Override
    protected List<StructuredMetadataBean> getLayerGlobalMetadata(QualifiedName globalItemName)
    {
        // An unknown global item name yields an empty list, never null.
        List<StructuredMetadataBean> globalMetadata = 
            getFacesConfigMetadata().getGlobalMetadata().get(globalItemName);
        if (globalMetadata == null)
         return Collections.emptyList();
        return globalMetadata;
    }
    
    /**
     * This layer adds no pseudo keys.
     */
    @Override
    protected final Collection getLayerPseudoXmlKeys(Object baseKey)
    {
        return Collections.EMPTY_LIST;
    }

    private Map _getComponentAndRendererMetadata(XmlKey jspKey)
    {
        // Get the Component corresponding to the tag
        String componentType = _tagMapper.getComponentType(jspKey);
        if (componentType != null)
        {
            Component component = getConfig().getComponentByType(componentType);
            if (component != null)
            {
                // Get metadata associated with the component
                Map componentMetadata = getFacesConfigMetadata().getComponentMetadata(component);
                
                // Get the Renderer associated with the tag, and then get 
                // any metadata associated with the Renderer
                Map inheritedRendererMetadata = Collections.EMPTY_MAP;
                Map rendererMetadata = Collections.EMPTY_MAP;
                // With no renderer found, the result is the component metadata alone.
                RendererInfo rendererInfo = _getRendererInfo(jspKey, component);
                if (rendererInfo != null)
                {
                    RenderKit renderKit = rendererInfo.getRenderKit();
                    inheritedRendererMetadata = _getInheritedRendererMetadata(renderKit);
                
                    Renderer renderer = rendererInfo.getRenderer();
                    rendererMetadata = getFacesConfigMetadata().getRendererMetadata(renderer);
                }
                
                // The merge order sets precedence, since later putAll calls overwrite earlier
                // keys. Renderer metadata beats render-kit-inherited metadata, which beats
                // component metadata. Copying into a new HashMap leaves the provider's own maps
                // and the immutable empty maps untouched.
                Map combinedMetadata = new HashMap(componentMetadata);
              combinedMetadata.putAll(inheritedRendererMetadata);
                combinedMetadata.putAll(rendererMetadata);

                // Merge component and renderer metadata
                return combinedMetadata;
            }
        }

        return Collections.EMPTY_MAP;
    }

    
    /**
     * Returns metadata information related to the given Property or Attribute corresponding to attrKey.
     * @param attrKey The given XmlKey matching an attribute node.
     * @return A Map of metadata values for the Property or Attribute, keyed by the FacesMetadataMapper key.
     */
     private Map _getPropertyOrAttributeMetadata(XmlKey attrKey)
     {
       // Lookup order: a component property wins over a component attribute of the same name,
       // which wins over a renderer attribute. Only one of property or attribute is ever set on
       // return.
       Property property = null;
       Attribute attribute = null;

       String attrName = attrKey.getAttributeQName().getName();
       List parentPath = attrKey.getElementQNamePath();

       // TODO: Add check to validate attrib belongs to tag name space observed by jdev's tag support
         if( (attrName != null)
             &&
             (parentPath != null)
             &&
             !parentPath.isEmpty()
           )
         {
           // The owning tag is the element path of the attribute, so the component is resolved
           // from the parent element's key, not from the attribute key.
           XmlKey parentKey = ImmutableXmlKey.createElementKey(parentPath);

             // Get the Component corresponding to the tag
             String componentType = _tagMapper.getComponentType(parentKey);
             if (componentType != null)
             {
                 Component component = getConfig().getComponentByType(componentType);
                 if (component != null)
                 {
                     // Try and get a Property with the given name
                     property = component.getPropertyByName(attrName);
                     if (property == null)
                     {
                         // If indeed there's no property of the name, try and get an attribute with the given name
                       attribute = component.getAttributeByName(attrName);
                         if (attribute == null)
                         {
                           // If there's still no property or attribute of the given name,
                             // grab any associated Renderer and look there for the attribute.
                             RendererInfo rendererInfo = _getRendererInfo(parentKey, component);
                           if (rendererInfo != null)
                           {
                             Renderer renderer = rendererInfo.getRenderer();
                             attribute = renderer.getAttributeByName(attrName);
                           }
                         }
                     }
                 }
             }
         }
        
        if (property != null)
        {
          return getFacesConfigMetadata().getPropertyMetadata(property);
        }
       else if (attribute != null)
       {
          return getFacesConfigMetadata().getAttributeMetadata(attribute);
       }
      
         return Collections.EMPTY_MAP;
     }
    

    /**
     * Returns metadata information related to the given Facet corresponding to facetKey
     * @param facetKey The given XmlKey matching a facet node.
     * @return A Map of metadata values for the Facet, keyed by the FacesMetadataMapper key.
     */
     private Map _getFacetMetadata(XmlKey facetKey)
     {
         Facet facet = null;

         // The facet name comes from the attribute value carried by the facet element's QName.
         // Without one, the result is empty.
         String facetName = facetKey.getElementQName().getAttributeValue();
       if (facetName != null)
       {
         List namePath = facetKey.getElementQNamePath();
         // The parent path drops the facet element itself. A facet at the root has no parent
         // component and yields the empty map.
         List parentPath = namePath.subList(0, namePath.size()-1);

           if (!parentPath.isEmpty())
           {
               XmlKey parentKey = ImmutableXmlKey.createElementKey(parentPath);
               String componentType = _tagMapper.getComponentType(parentKey);
               if (componentType != null)
               {
                 Component component = getConfig().getComponentByType(componentType);
                 if (component != null)
                 {
                     // A facet declared on the component wins over one of the same name on its
                     // renderer.
                     facet = component.getFacetByName(facetName);
                   if (facet == null)
                   {
                     RendererInfo rendererInfo = _getRendererInfo(parentKey, component);
                     if (rendererInfo != null)
                     {
                       Renderer renderer = rendererInfo.getRenderer();
                       facet = renderer.getFacetByName(facetName);
                       }
                   }
                 }
               }
           }
       }
      
       if (facet != null)
       {
           return getFacesConfigMetadata().getFacetMetadata(facet);
       }
      
       return Collections.EMPTY_MAP;
     }

    /**
     * Use renderkit metadata as a means of "inheriting" metadata for a Renderer.
     * Currently, this only queries for inherited SUPPORTED_DEVICE_CATEGORIES metadata.
     * @param renderKit
     */
    private Map _getInheritedRendererMetadata(RenderKit renderKit)
    {
        // Only SUPPORTED_DEVICE_CATEGORIES is inherited from the render kit. Other render kit
        // metadata is ignored here. A null kit, or a kit without that entry, gives the empty map.
        if (renderKit != null)
        {
            Map renderKitMetadata = getRenderKitMetadata(renderKit);
            Object supportedDevices = renderKitMetadata.get(LegacyFacesMetadataMapper.SUPPORTED_DEVICE_CATEGORIES);
            if (supportedDevices != null)
            {
                return Collections.singletonMap(LegacyFacesMetadataMapper.SUPPORTED_DEVICE_CATEGORIES, supportedDevices);
            }
        }

        return Collections.EMPTY_MAP;
    }
    
    /**
     * Returns information about a Renderer given the JSP XmlKey for the corresponding JSP tag and its associated Component.
     * @param jspKey
     * @param component
     * @return The renderInfo object pulled from the renderKit, or null if none is found.
     */
    private RendererInfo _getRendererInfo(XmlKey jspKey, Component component)
    {
        RendererInfo rendererInfo = null;
        if (component != null)
        {
            String componentFamily = _getComponentFamily(component);
            String rendererType = _tagMapper.getRendererType(jspKey);
            if (rendererType != null)
            {
                
                // Render kits are tried in the order the determiner returns them. The first kit
                // with a renderer matching both renderer type and component family wins. A tag
                // with no renderer type gets no renderer, and the method returns null.
                List renderKits = _renderKitDeterminer.getRelevantRenderKits(getConfig(), this, jspKey, componentFamily, rendererType);
                Iterator renderKitIter = renderKits.iterator();
                RenderKit currentKit = null;
                Renderer renderer = null;
                while (renderKitIter.hasNext())
                {
                    currentKit = (RenderKit) renderKitIter.next();
                    renderer = currentKit.getRendererByTypeAndFamily(rendererType, componentFamily);
                    if (renderer != null)
                    {
                        rendererInfo = new RendererInfo(currentKit, renderer);
                        break;
                    }
                }
            }
        }
        return rendererInfo;
    }
    
    /**
     * Returns the component family of the given Component from its metadata,
     * falling back to the component type when no family is set.
     * @param component The given Component
     */
    private String _getComponentFamily(Component component)
    {
        // Falls back to the component type when the metadata has no COMPONENT_FAMILY, so renderer
        // lookup still gets a non-null family. For example, a component of type "X" with no family
        // is looked up under family "X".
        String family = null;
        Map componentMetadata = getFacesConfigMetadata().getComponentMetadata(component);
        family = (String) componentMetadata.get(LegacyFacesMetadataMapper.COMPONENT_FAMILY);
        if (family == null)
        {
           family = component.getComponentType(); 
        }
        return family;
    }
    
    /**
     * Only an element named "facet" in the JSF core namespace counts. A "facet" element in any
     * other namespace is treated as an ordinary tag.
     */
    private boolean _isFacet(XmlKey key)
    {
        // facet element in the JSF core namespace
        return (    _FACET_NAME.equals(key.getLocalName()) && 
                    _FACES_CORE_NS.equals(key.getTargetNamespace()) && 
                    key.getNodeType() == Node.ELEMENT_NODE
                );
    }

    private class RendererInfo
    {
        public RendererInfo(RenderKit renderKit, Renderer renderer)
        {
            _renderKit = renderKit;
            _renderer = renderer;
        }
        
        public RenderKit getRenderKit()
        {
            return _renderKit;
        }
        
        public Renderer getRenderer()
        {
            return _renderer;
        }
        
        private RenderKit _renderKit = null;
        private Renderer _renderer = null;
    }

    /**
     * JSF Core tag namespace. 
     */
    private static final String _FACES_CORE_NS =  "http://java.sun.com/jsf/core";
    
    /**
     * JSF Core Facet tag name. 
     */
    private static final String _FACET_NAME = "facet";
    
    
    private static final Logger _LOGGER = Logger.getLogger("oracle.jdevimpl.webapp.faces.metadata");
    private List<FacesMetadataMapper> _metadataMappers;
    private RenderKitDeterminer _renderKitDeterminer;
    private FacesTagMapper _tagMapper;
}
