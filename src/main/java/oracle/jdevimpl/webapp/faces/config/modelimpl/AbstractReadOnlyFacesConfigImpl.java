/*
 * Holds the in-memory contents of one faces-config model: scalar settings set through setters,
 * plus one list per kind of child element. Each list is created empty as a LinkedList on its first
 * getter call, and that same instance is returned afterwards, so callers add and remove entries on
 * it directly. The component and renderer lookups build a hash index from those lists on their
 * first call and answer later calls from it. Locking, node mutability, XmlKey derivation, node
 * insertion and getOwningUrl are left to concrete subclasses.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;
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

import org.w3c.dom.Node;

public abstract class AbstractReadOnlyFacesConfigImpl
  implements FacesConfig, LocatableFacesConfig
{
  /**
   * Faces-config element names, kept as protected constants for subclasses.
   */
  protected static final String _APPLICATION     = "application";
  protected static final String _LIFE_CYCLE      = "lifecycle";
  protected static final String _REF_BEAN        = "referenced-bean";
  protected static final String _MANAGED_BEAN    = "managed-bean";
  protected static final String _CONVERTER       = "converter";
  protected static final String _BEHAVIOR        = "behavior";
  protected static final String _COMPONENT       = "component";
  protected static final String _FACTORY         = "factory";
  protected static final String _VALIDATOR       = "validator";
  protected static final String _RENDER_KIT      = "render-kit";
  protected static final String _RULE            = "navigation-rule";
  protected static final String _FACES_CONFIG_EXTENSION = "faces-config-extension";
  
  /**
   * Package-private, so only classes in this package can subclass it.
   */
  AbstractReadOnlyFacesConfigImpl()
  { 
  }
  
  /**
   * Never returns null: an unset or null version reads as FacesConfig.VERSION_UNKNOWN.
   */
  public Object getVersion()
  {
    if (_version != null)
      return _version;
    
    return FacesConfig.VERSION_UNKNOWN;
  }
  
  public void setVersion(Object version)
  {
    _version = version;
  }
  
  public boolean isMetadataComplete()
  {
    return _isMetadataComplete;
  }
  
  public void setIsMetadataComplete(boolean isMetadataComplete)
  {
    _isMetadataComplete = isMetadataComplete;
  }
  
  public Name getName()
  {
    return _name;
  }
  
  public void setName(Name name)
  {
    _name = name;
  }
  
  public AbsoluteOrdering getAbsoluteOrdering()
  {
    return _absoluteOrdering;
  }
  
  public void setAbsoluteOrdering(AbsoluteOrdering absoluteOrdering)
  {
    _absoluteOrdering = absoluteOrdering;
  }
  
  public Ordering getOrdering()
  {
    return _ordering;
  }
  
  public void setOrdering(Ordering ordering)
  {
    _ordering = ordering;
  }
  
  /**
   * Returns the first entry of the applications list, or null when the list is empty; calling it
   * creates the list if it is absent.
   */
  public final Application getApplication()
  {
    List l = getApplications();
    return l != null && l.size() >= 1 ? (Application)l.get(0) : null;
  }
  
  public final List getApplications()
  {
    if (_apps == null)
      _apps = createList();

    return _apps;
  }
  
  /**
   * Applies the same first-entry rule as getApplication to the factories list.
   */
  public final Factory getFactory()
  {
    List l = getFactories();
    return l != null && l.size() >= 1 ? (Factory)l.get(0) : null;
  }

  public final List getFactories()
  {
    if (_factories == null)
      _factories = createList();

    return _factories;
  }

  public final List getBehaviors()
  {
    if (_behaviors == null)
      _behaviors = createList();

    return _behaviors;
  }

  public final List getComponents()
  {
    if (_components == null)
      _components = createList();

    return _components;
  }

  /**
   * Rejects a null type. Returns null without creating the list when no components exist.
   * Otherwise the type index is built once, on the first lookup that finds components, from the
   * list as it stands at that moment, and later calls reuse it.
   */
  public final Component getComponentByType(String componentType)
  {
    if (componentType == null)
      throw new IllegalArgumentException("componentType must be non null");

    // Checking the field first keeps a lookup from creating an empty list as a side effect.
    if (_components == null || getComponents().isEmpty())
      return null;

    if (_componentsByType == null)
    {
      _componentsByType = new HashMap(getComponents().size());
      List l = getComponents();
      Iterator i = l.iterator();

      while (i.hasNext())
      {
        Component c = (Component)i.next();
        // When two components share a type, the later one in list order replaces the earlier one,
        // so lookups return the last.
        _componentsByType.put(c.getComponentType(), c);
      }
    }

    return (Component)_componentsByType.get(componentType);
  }

  public final List getConverters()
  {
    if (_converters == null)
      _converters = createList();

    return _converters;
  }

  public final List getManagedBeans()
  {
    if (_managedBeans == null)
      _managedBeans = createList();

    return _managedBeans;
  }

  public final List getReferencedBeans()
  {
    if (_refBeans == null)
      _refBeans = createList();

    return _refBeans;
  }

  public final List getLifeCycles()
  {
    if (_lifeCycles == null)
      _lifeCycles = createList();

    return _lifeCycles;
  }

  public final List getValidators()
  {
    if (_validators == null)
      _validators = createList();

    return _validators;
  }

  public final List getRenderKits()
  {
    if (_renderKits == null)
      _renderKits = createList();

    return _renderKits;
  }

  /**
   * Both arguments are required. The index maps renderer type to a second map of component family
   * to renderer, gathered across every render kit. For example, renderers (A, f1) and (A, f2) give
   * A -> {f1, f2}, so a lookup for (A, f3) finds A but returns null.
   */
  public final Renderer getRendererByTypeAndFamily(String type, String family)
  {
    if (type == null)
      throw new IllegalArgumentException("type must not be null");

    if (family == null)
      throw new IllegalArgumentException("family must not be null");

    if (_renderKits == null || getRenderKits().isEmpty())
      return null;

    if (_rendererByTypeAndFamily == null)
    {
      // Built once, on the first lookup where render kits exist, from the render kits and their
      // renderers at that time.
      _rendererByTypeAndFamily = new HashMap();
      List l = getRenderKits();
      Iterator i = l.iterator();

      while (i.hasNext())
      {
        RenderKit rk = (RenderKit)i.next();
        List renderers = rk.getRenderers();
        Iterator rendererIterator = renderers.iterator();

        while (rendererIterator.hasNext())
        {
          Renderer r = (Renderer)rendererIterator.next();
          String renderType = r.getRendererType();
          Map familyMap = (Map)_rendererByTypeAndFamily.get(renderType);

          if (familyMap == null)
          {
            familyMap = new HashMap(1);
            _rendererByTypeAndFamily.put(renderType, familyMap);
          }

          // A later renderer with the same type and family, in the same kit or a later one,
          // replaces the earlier one.
          familyMap.put(r.getComponentFamily(), r);
        }
      }
    }

    Map familyMap = (Map)_rendererByTypeAndFamily.get(type);
    return familyMap != null ? (Renderer)familyMap.get(family) : null;
  }

  public final List getNavigationRules()
  {
    if (_rules == null)
      _rules = createList();

    return _rules;
  }
  
  /**
   * Unlike the other list getters this one is not final, so subclasses may override it.
   */
  public List getFacesConfigExtensions()
  {
    if (_facesConfigExtensions == null)
      _facesConfigExtensions = createList();

    return _facesConfigExtensions;
  }

  public abstract void acquireReadLock();

  public abstract void releaseReadLock();

  public abstract boolean isImmutable(Node n);

  public abstract XmlKey getNodeXmlKey(Node n);

  public abstract XmlKey getDerivedXmlKey(XmlKey key, QualifiedName qName);

  public abstract void insertChild(Node newNode, Node refChild, Node parent, XmlKey key);

  /**
   * Every lazily created list comes from here; using a LinkedList keeps the get(0) calls above
   * constant time.
   */
  protected final List createList()
  {
    return new LinkedList();
  }

  /**
   * Null until setVersion is called; getVersion maps null to VERSION_UNKNOWN.
   */
  private Object  _version;
  private boolean _isMetadataComplete;
  private Name             _name;
  private AbsoluteOrdering _absoluteOrdering;
  private Ordering         _ordering;
  /**
   * Each list stays null until its getter runs.
   */
  private List _validators;
  private List _renderKits;
  private List _rules;
  private List _factories;
  private List _behaviors;
  private List _components;
  private List _converters;
  private List _managedBeans;
  private List _lifeCycles;
  private List _refBeans;
  private List _apps;
  private List _facesConfigExtensions;
  
  /**
   * Lookup indexes filled on first use by getComponentByType and getRendererByTypeAndFamily.
   */
  private Map _componentsByType;
  private Map _rendererByTypeAndFamily;
}
