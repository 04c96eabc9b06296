/*
 * Exposes a faces-config XML document as a typed model, with one list of wrapper objects per kind
 * of child element. init locates the faces-config element, and createNodeList wraps its children
 * of a given local name in a NamedList. Each list getter keeps its list behind a SoftReference and
 * rebuilds it when the reference is absent or has been cleared. Lookups of components by type and
 * of renderers by type and family are memoized in concurrent maps, using a shared sentinel for
 * misses. clearCache drops the node and every cache, so init must run again before the lists have
 * content.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.factory.Factory;
import oracle.jdeveloper.faces.model.ordering.AbsoluteOrdering;
import oracle.jdeveloper.faces.model.ordering.Name;
import oracle.jdeveloper.faces.model.ordering.Ordering;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.application.ApplicationImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NamedList;
import oracle.jdevimpl.webapp.faces.config.modelimpl.behavior.BehaviorImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.component.ComponentImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.converter.ConverterImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.factory.FactoryImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.lifecycle.LifeCycleImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean.ManagedBeanImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.navigation.NavigationRuleImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ordering.AbsoluteOrderingImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ordering.NameImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ordering.OrderingImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.referencedBean.ReferencedBeanImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.renderer.RenderKitImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.validator.ValidatorImpl;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class AbstractFacesConfigImpl
  implements FacesConfig, LocatableFacesConfig
{

  /**
   * Local names of the faces-config child elements; createNodeList and getFacesConfigExtensions
   * match children against these strings.
   */
  protected static final String _NAME = "name";
  protected static final String _ABSOLUTE_ORDERING = "absolute-ordering";
  protected static final String _ORDERING = "ordering";
  protected static final String _APPLICATION = "application";
  protected static final String _LIFE_CYCLE = "lifecycle";
  
  protected static final String _REF_BEAN = "referenced-bean";
  
  protected static final String _MANAGED_BEAN = "managed-bean";
  protected static final String _CONVERTER = "converter";

  protected static final String _BEHAVIOR = "behavior";

  
  protected static final String _COMPONENT = "component";
  protected static final String _FACTORY = "factory";

  
  protected static final String _VALIDATOR = "validator";
  protected static final String _RENDER_KIT = "render-kit";
  protected static final String _RULE = "navigation-rule";
  protected static final String _FACES_CONFIG_EXTENSION = "faces-config-extension";

  protected AbstractFacesConfigImpl()
  {
    super();
  }
  
  /**
   * Resolves the JSF version in three steps and stops at the first that gives an answer: the
   * root's version attribute, then the document namespace, then the DOCTYPE public id. A document
   * with no root element yields VERSION_UNKNOWN.
   */
  public Object getVersion()
  {
    if ( getDocument() != null && getDocument().getDocumentElement() != null )
    {
      Object version = FacesConfigUtil.getJSFVersionObject( 
                                          getDocument().getDocumentElement().getAttribute( "version" ) );
      // Only a recognised version attribute ends the search here; an unrecognised or absent one
      // falls through to the namespace check.
      if ( version != FacesConfig.VERSION_UNKNOWN )
      {
        return version;
      }
      // A document with no usable version attribute but in the javaee namespace is reported as
      // 1.2.
      if ("http://java.sun.com/xml/ns/javaee".equals(FacesConfigUtil.getFacesConfigNamespace(getDocument())))
      {
        return FacesConfig.VERSION_1_2;
      }
      // Pre-1.2 documents are identified by the public id of their DTD declaration; an unknown id
      // or a missing DOCTYPE gives VERSION_UNKNOWN.
      DocumentType type = getDocument().getDoctype();
      if ( type != null )
      {
        if ( "-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.0//EN".equals( type.getPublicId() ) )
        {
          return FacesConfig.VERSION_1_0;
        }
        if ( "-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.1//EN".equals( type.getPublicId() ) )
        {
          return FacesConfig.VERSION_1_1;
        }
      }
      return FacesConfig.VERSION_UNKNOWN;
    }
    return FacesConfig.VERSION_UNKNOWN;
  }
  
  /**
   * Documents below JSF 2.0 are treated as complete, so only 2.0 and later consult the
   * metadata-complete attribute.
   */
  public boolean isMetadataComplete()
  {
    if ( FacesConfigUtil.getJSFVersion( getVersion() ) >= FacesConfigUtil.JSF_VERSION_TWO_DOT_ZERO )
    {
      String metadataComplete = getDocument().getDocumentElement().getAttribute( "metadata-complete" );
      // Boolean.valueOf is true only for "true" in any letter case, so "TRUE" gives true while
      // "yes" or "1" gives false.
      return metadataComplete != null ? Boolean.valueOf( metadataComplete ).booleanValue() : false;
    }
    else
    {
      return true;
    }
  }
  
  /**
   * Returns the wrapper for the first name child, or null when there is none or no faces-config
   * node is loaded. The list built here is stored in ref_name for addName and removeName to reuse.
   */
  public Name getName()
  {
    List nameList = null;
    if (ref_name != null)
    {
      nameList = ref_name.get();
    }

    nameList = createNodeList(_NAME, NameImpl.class);
    ref_name = new SoftReference(nameList);
    return nameList != null && nameList.size() >= 1 ? (Name)nameList.get(0) : null;
  }
  
  /**
   * Appends through the cached name list, so the new element goes into the DOM via NamedList. This
   * needs a faces-config node: without one, createNodeList returns Collections.EMPTY_LIST, and
   * calling add on that list throws UnsupportedOperationException.
   */
  protected void addName(Name name)
  {
    List nameList = null;
    if (ref_name != null)
    {
      nameList = ref_name.get();
    }

    if (nameList == null)
    {
      nameList = createNodeList(_NAME, NameImpl.class);
      ref_name = new SoftReference(nameList);
    }
    nameList.add(name);

  }

  /**
   * Removes only the first name child; an empty list or a missing node leaves the document
   * unchanged.
   */
  protected void removeName()
  {
    List nameList = null;
    if (ref_name != null)
    {
      nameList = ref_name.get();
    }

    if (nameList == null)
    {
      nameList = createNodeList(_NAME, NameImpl.class);
      ref_name = new SoftReference(nameList);
    }
    if (nameList != null && nameList.size() > 0)
    {
      nameList.remove(0);
    }
  }

  /**
   * Returns the first absolute-ordering child, or null; the freshly built list is stored for
   * addAbsoluteOrdering and removeAbsoluteOrdering.
   */
  public AbsoluteOrdering getAbsoluteOrdering()
  {
    List absoluteOrderingList = null;
    if (ref_absOrdering != null)
    {
      absoluteOrderingList = ref_absOrdering.get();
    }

    absoluteOrderingList = createNodeList(_ABSOLUTE_ORDERING, AbsoluteOrderingImpl.class);
    ref_absOrdering = new SoftReference(absoluteOrderingList);
    return absoluteOrderingList != null && absoluteOrderingList.size() >= 1 ? 
              (AbsoluteOrdering)absoluteOrderingList.get(0) : null;
  }

  /**
   * Same precondition as addName: a faces-config node must be loaded for the add to succeed.
   */
  protected void addAbsoluteOrdering(AbsoluteOrdering absOrdering)
  {
    List absoluteOrderingList = null;
    if (ref_absOrdering != null)
    {
      absoluteOrderingList = ref_absOrdering.get();


    }

    if (absoluteOrderingList == null)
    {
      absoluteOrderingList = createNodeList(_ABSOLUTE_ORDERING, AbsoluteOrderingImpl.class);
      ref_absOrdering = new SoftReference(absoluteOrderingList);
    }
    absoluteOrderingList.add(absOrdering);

  }
  
  /**
   * Removes only the first absolute-ordering child, if one exists.
   */
  protected void removeAbsoluteOrdering()
  {
    List absoluteOrderingList = null;
    if (ref_absOrdering != null)
    {
      absoluteOrderingList = ref_absOrdering.get();
    }

    if (absoluteOrderingList == null)
    {
      absoluteOrderingList = createNodeList(_ABSOLUTE_ORDERING, AbsoluteOrderingImpl.class);
      ref_absOrdering = new SoftReference(absoluteOrderingList);
    }
    if (absoluteOrderingList != null && absoluteOrderingList.size() > 0)
    {
      absoluteOrderingList.remove(0);
    }
  }

  /**
   * Returns the first ordering child, or null when none exists or no node is loaded.
   */
  public Ordering getOrdering()
  {
    List orderingList = null;
    if (ref_ordering != null)
    {
      orderingList = ref_ordering.get();


    }

    orderingList = createNodeList(_ORDERING, OrderingImpl.class);
    ref_ordering = new SoftReference(orderingList);
    return orderingList != null && orderingList.size() >= 1 ? 
              (Ordering)orderingList.get(0) : null;
  }

  /**
   * Requires a loaded faces-config node, as the other add methods do.
   */
  protected void addOrdering(Ordering orderingObj)
  {
    List orderingList = null;
    if (ref_ordering != null)
    {
      orderingList = ref_ordering.get();


    }

    if (orderingList == null)
    {
      orderingList = createNodeList(_ORDERING, OrderingImpl.class);
      ref_ordering = new SoftReference(orderingList);
    }
    orderingList.add(orderingObj);

  }
  
  /**
   * Removes only the first ordering child, if one exists.
   */
  protected void removeOrdering()
  {
    List orderingList = null;
    if (ref_ordering != null)
    {
      orderingList = ref_ordering.get();
    }

    if (orderingList == null)
    {
      orderingList = createNodeList(_ORDERING, OrderingImpl.class);
      ref_ordering = new SoftReference(orderingList);
    }
    if (orderingList != null && orderingList.size() > 0)
    {
      orderingList.remove(0);
    }
  }

  /**
   * Throws UnsupportedOperationException, so callers get no ordering message from this type.
   */
  public String getOrderingErrorMessage()
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns the first application element, or null; any later application elements are reachable
   * only through getApplications.
   */
  public final Application getApplication()
  {
    List l = getApplications();
    return l != null && l.size() >= 1 ? (Application)l.get(0) : null;
  }

  /**
   * Returns the cached list while the soft reference still holds it; otherwise it rebuilds the
   * list from the DOM and caches it again. The other final list getters below follow the same
   * pattern for their own element names.
   */
  public final List getApplications()
  {    
    List apps = null;
    if (ref_apps != null)
    {
      apps = ref_apps.get();
    }

    if (apps == null)
    {      
      apps = createNodeList(_APPLICATION, ApplicationImpl.class);
      ref_apps = new SoftReference(apps);
    }
    
    return apps;
  }

  /**
   * Returns the first factory element, or null when there are none.
   */
  public final Factory getFactory()
  {
    List l = getFactories();
    return l != null && l.size() >= 1 ? (Factory)l.get(0) : null;
  }
  
  public final List getFactories() 
  {
    List factories = null;
    if (ref_factories != null)
    {
      factories = ref_factories.get();
    }

    if (factories == null)
    {
      factories = createNodeList(_FACTORY, FactoryImpl.class);
      ref_factories = new SoftReference(factories);
    }
    return factories;
  }

  public final List getBehaviors()
  {
    List behaviors = null;
    if (ref_behaviors != null)
    {
      behaviors = ref_behaviors.get();
    }

    if (behaviors == null)
    {
      behaviors = createNodeList(_BEHAVIOR, BehaviorImpl.class);
      ref_behaviors = new SoftReference(behaviors);
    }
    return behaviors;
  }

  public final List getComponents()
  {
    List components = null;
    if (ref_components != null)
    {
      components = ref_components.get();
    }

    if (components == null)
    {
      components = createNodeList(_COMPONENT, ComponentImpl.class);
      ref_components = new SoftReference(components);
    }
    return components;
  }

  /**
   * Memoized linear search over getComponents. Both hits and misses are cached, keyed by component
   * type, until clearCache empties the map.
   */
  public final Component getComponentByType( String componentType )
  {
    if ( componentType == null )
    {
      throw new IllegalArgumentException( "componentType must be non null" );
    }

    Object o = _componentsByType.get( componentType );

    // A null from the map means the type has not been looked up yet; a recorded miss is stored as
    // _DUMMY instead.
    if ( o == null )
    {
      List l = getComponents();
      for ( Iterator i = l.iterator(); i.hasNext(); )
      {
        Component c = (Component)i.next();
  
        if ( componentType.equals( c.getComponentType() ) )
        {
          o = c;
          break;
        }
      }
  
      // ConcurrentHashMap rejects null values, so a miss is stored as the sentinel to avoid
      // repeating the scan.
      if ( o == null )
        o = _DUMMY;
  
      _componentsByType.put( componentType, o );
    }

    // When several components share a type, the first in document order is the one returned and
    // cached.
    return o == _DUMMY ? null : (Component)o;
  }

  public final List getConverters()
  {
    List converters = null;
    if (ref_converters != null)
    {
      converters = ref_converters.get();
    }

    if (converters == null)
    {
      converters = createNodeList(_CONVERTER, ConverterImpl.class);
      ref_converters = new SoftReference(converters);
    }
    return converters;
  }

  public final List getManagedBeans()
  {
    List managedBeans = null;
    if (ref_managedBeans != null)
    {
      managedBeans = ref_managedBeans.get();
    }

    if (managedBeans == null)
    {
      managedBeans = createNodeList(_MANAGED_BEAN, ManagedBeanImpl.class);
      ref_managedBeans = new SoftReference(managedBeans);
    }
    return managedBeans;
  }

  public final List getReferencedBeans()
  {
    List refBeans = null;
    if (ref_refBeans != null)
    {
      refBeans = ref_refBeans.get();
    }

    if (refBeans == null)
    {
      refBeans = createNodeList(_REF_BEAN, ReferencedBeanImpl.class);
      ref_refBeans = new SoftReference(refBeans);
    }
    return refBeans;
  }

  public final List getLifeCycles()
  {
    List lifeCycles = null;
    if (ref_lifeCycles != null)
    {
      lifeCycles = ref_lifeCycles.get();
    }
    
    if (lifeCycles == null)
    {
      lifeCycles = createNodeList(_LIFE_CYCLE, LifeCycleImpl.class);
      ref_lifeCycles = new SoftReference(lifeCycles);
    }
    return lifeCycles;
  }

  public final List getValidators()
  {
    List validators = null;
    if ( ref_validators != null )
    {
      validators = ref_validators.get();
    }

    if (validators == null)
    {
      validators = createNodeList(_VALIDATOR, ValidatorImpl.class);
      ref_validators = new SoftReference(validators);
    }
    return validators;
  }

  public final List getRenderKits()
  {
    List renderKits = null;
    if (ref_renderKits != null)
    {
      renderKits = ref_renderKits.get();
    }

    if (renderKits == null)
    {
      renderKits = createNodeList(_RENDER_KIT, RenderKitImpl.class);
      ref_renderKits = new SoftReference(renderKits);
    }
    return renderKits;
  }

  /**
   * Two-level memo: the outer map goes from renderer type to an inner map, and the inner map goes
   * from component family to a Renderer or _DUMMY. Both arguments are required because null cannot
   * serve as a ConcurrentHashMap key.
   */
  public final Renderer getRendererByTypeAndFamily( String type, 
                                                    String family )
  {
    if (type == null)
      throw new IllegalArgumentException( "type must not be null" );
    if (family == null )
      throw new IllegalArgumentException( "family must not be null" );

    // A cached _DUMMY returns null straight away, so a recorded miss never triggers a second scan.
    Map familyMap = (Map)_rendererByTypeAndFamily.get( type );

    if ( familyMap != null )
    {
      Object o = familyMap.get( family );
      if ( o != null )
        return o == _DUMMY ? null : (Renderer)o;
    }

    // Render kits are scanned in document order, and the first renderer matching both type and
    // family wins. The outer break stops the search once any kit has produced a match.
    Object found = null;
    List l = getRenderKits();
    for ( Iterator i = l.iterator(); i.hasNext(); )
    {
      RenderKit rk = (RenderKit)i.next();

      List renderers = rk.getRenderers();
      for ( Iterator rendererIterator = renderers.iterator(); rendererIterator.hasNext(); )
      {
        Renderer r = (Renderer)rendererIterator.next();
        if ( type.equals( r.getRendererType() ) &&
             family.equals( r.getComponentFamily() ) )
        {
          found = r;
          break;
        }
      }

      if ( found != null )
        break;
    }

    // An empty search is recorded as the sentinel, so a repeat call with the same pair returns
    // null from the cache.
    if ( found == null )
      found = _DUMMY;

    if ( familyMap == null )
    {
      // computeIfAbsent ensures that threads racing on a new type share one inner map, so no
      // family entry is lost to a replaced map.
      familyMap = (Map)_rendererByTypeAndFamily.computeIfAbsent( type, k -> new ConcurrentHashMap() );
    }
    familyMap.put( family, found );

    return found == _DUMMY ? null : (Renderer)found;
  }
  
  public final List getNavigationRules()
  {
    List rules = null;
    if (ref_rules != null)
    {
      rules = ref_rules.get();
    }
    
    if (rules == null)
    {
      rules = createNodeList(_RULE, NavigationRuleImpl.class);
      ref_rules = new SoftReference(rules);
    }

    return rules;
  }

  /**
   * Unlike the other getters, this one logs and returns the shared empty list without caching it
   * when no faces-config node is loaded. A later init can therefore still produce a real list.
   */
  public List getFacesConfigExtensions()
  {
    List facesConfigExtensions = null;
    if ( ref_facesConfigExtensions != null )
    {
      facesConfigExtensions = ref_facesConfigExtensions.get();
    }
    if ( getNode() == null )
    {
      _LOGGER.warning( "faces-config node is null. An empty faces config extension list will be returned." );
      return Collections.EMPTY_LIST;
    }
    if (facesConfigExtensions == null)
    {
      facesConfigExtensions = new NamedList( _FACES_CONFIG_EXTENSION, FacesConfigExtensionImpl.class, this, getNode(), getXmlKey() );
      ref_facesConfigExtensions = new SoftReference( facesConfigExtensions );
    }
    
    return facesConfigExtensions;    
  }
  
  /**
   * Builds the element key from the faces-config node's namespace and local name. The node must be
   * non-null; both callers check getNode first.
   */
  protected XmlKey getXmlKey()
  {
    return ImmutableXmlKey.createElementKey( getNode().getNamespaceURI(), 
                                             getNode().getLocalName() );
  }

  /**
   * Read-lock hooks for subclasses; this class never calls them itself.
   */
  public abstract void acquireReadLock();
  public abstract void releaseReadLock();

  /**
   * Subclass hooks that answer immutability and key questions about individual nodes.
   */
  public abstract boolean isImmutable(Node n);

  public abstract XmlKey getNodeXmlKey(Node n);
  public abstract XmlKey getDerivedXmlKey(XmlKey parent, QualifiedName child);

  /**
   * Convenience form that delegates with a null XmlKey, leaving the choice of key to the
   * four-argument implementation.
   */
  public final void insertChild(Node newNode,
                                Node refChild,
                                Node parent)
  {
    insertChild(newNode, refChild, parent, null);
  }
  public abstract void insertChild(Node newNode,
                                   Node refChild,
                                   Node parent,
                                   XmlKey key);

  /**
   * Initialises from the document's root element. If there is no root, the call logs and leaves
   * the node unset.
   */
  protected final void init()
  {
    Element root = getDocument().getDocumentElement();
    init( root );
  }

  /**
   * When no matching child exists, _facesConfig stays null, and every list getter then returns an
   * empty list.
   */
  protected final void init( Element root )
  {
    if ( root != null )
    {
      /**
       * Accept the root node itself if it is a faces-config element;
       * otherwise look for a faces-config child in the document's
       * faces-config namespace.
       */
      String rootName = root.getLocalName();
      if ( "faces-config".equals( rootName ) )
      {
          _facesConfig = root;
      }
      else
      {
          _facesConfig = DomUtils.getNamedChild( root, FacesConfigUtil.getFacesConfigNamespace( getDocument() ), "faces-config" );
      }
    }
    else
    {
      // The node is left as it was, so after clearCache it remains null.
      _LOGGER.warning( "faces-config.xml has no document root element." );
    }
  }
  
  protected abstract Document getDocument();

  /**
   * Returns the immutable Collections.EMPTY_LIST while no faces-config node is set. Otherwise it
   * returns a NamedList bound to that node and to its key.
   */
  protected final List createNodeList( 
    String elementName,
    Class itemClass)
  {
    return getNode() == null 
           ? Collections.EMPTY_LIST 
           : new NamedList(elementName, itemClass, this, getNode(), getXmlKey());
  }

  
  /**
   * Returns the element found by init, or null before init, after clearCache, or when no
   * faces-config element exists.
   */
  protected final Node getNode()
  {
    return _facesConfig;
  }

  /**
   * Clears every cached list and both lookup memos, so the next calls rebuild them from the DOM.
   * Because the node is also set to null, those rebuilds return empty lists until init runs again.
   */
  protected final void clearCache()
  {
    _facesConfig = null;
    _componentsByType.clear();
    _rendererByTypeAndFamily.clear();
    ref_validators = null;
    ref_renderKits = null;
    ref_rules = null;
    ref_factories = null;
    ref_behaviors = null;
    ref_components = null;
    ref_converters = null;
    ref_managedBeans = null;
    ref_lifeCycles = null;
    ref_refBeans = null;
    ref_apps = null;
    ref_facesConfigExtensions = null;
    ref_name = null;
    ref_absOrdering = null;
    ref_ordering = null;
  }

  /**
   * Sentinel stored in the lookup maps to mark a completed search that found nothing, as distinct
   * from a lookup not yet made.
   */
  private static final Object _DUMMY = new Object();

  /**
   * The faces-config element that every NamedList wraps; it is set by init and cleared by
   * clearCache.
   */
  private Node _facesConfig;
  /**
   * Soft references let the garbage collector drop cached lists under memory pressure. The getters
   * then rebuild a list whenever get returns null.
   */
  private SoftReference<List> ref_validators;
  private SoftReference<List> ref_renderKits;
  private SoftReference<List> ref_rules;
  private SoftReference<List> ref_factories;
  private SoftReference<List> ref_behaviors;
  private SoftReference<List> ref_components;
  private SoftReference<List> ref_converters;
  
  private SoftReference<List> ref_lifeCycles;

  private SoftReference<List> ref_managedBeans;
  private SoftReference<List> ref_refBeans;
  private SoftReference<List> ref_apps;

  private SoftReference<List> ref_name;
  private SoftReference<List> ref_absOrdering;
  private SoftReference<List> ref_ordering;

  private SoftReference<List> ref_facesConfigExtensions;
  
  /**
   * Maps a component type to its Component, or to _DUMMY for a type with no match.
   */
  private final Map _componentsByType = new ConcurrentHashMap();
  /**
   * Maps a renderer type to an inner ConcurrentHashMap from family to Renderer or _DUMMY.
   */
  private final Map _rendererByTypeAndFamily = new ConcurrentHashMap();

  /**
   * Used for warnings about a missing root element or a missing faces-config node.
   */
  private static final Logger _LOGGER = Logger.getLogger( AbstractFacesConfigImpl.class.getName() );
}
