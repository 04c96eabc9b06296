/*
 * Holds a component for the read-only faces-config model in plain fields. Type, class and a facet
 * come from init, impl_setFacets can replace the facet list, and the extension list is created on
 * demand. All mutators and create methods throw UnsupportedOperationException. Name lookups scan
 * the facet list once per name and cache the result, including a marker for a name with no match.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.component;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.component.ComponentExtension;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.FacetHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyPropertyHolder;

public class ReadOnlyComponentImpl
  extends ReadOnlyPropertyHolder 
  implements Component, FacetHolder
{
  
  private final static String _COMPONENT = "component";
  private final static String _TYPE = "component-type";
  private final static String _CLASS = "component-class";
  private final static String _FACET = "facet";
  final static String __EXT = "component-extension";
  
  public ReadOnlyComponentImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl)
  {
    super(facesConfigImpl);
  }

  public ReadOnlyComponentImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, 
                               String componentType, 
                               String componentClass,
                               Facet facet)
  {
    this(facesConfigImpl);
    init(componentType, componentClass, facet);
  }
  
  /**
   * Overwrites all three fields, so the one-argument constructor leaves them null until this is
   * called.
   */
  public void init(String componentType, String componentClass, Facet facet)
  {
    _componentType = componentType;
    _componentClass = componentClass;
    _facet = facet;
  }
  
  public String getComponentType()
  {
    return _componentType;
  }

  public void setComponentType(String type)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getComponentClass()
  {
    return _componentClass;
  }

  public void setComponentClass(String className)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  /**
   * createList runs only if no list has been fetched yet or set through impl_setFacets.
   */
  public List<Facet> getFacets()
  {
    if (_facets == null)
      _facets = createList();
    return _facets;
  }
  
  /**
   * Stores the given list as is; passing null makes the next getFacets build a new list through
   * createList.
   */
  public void impl_setFacets(List<Facet> facets)
  {
    _facets = facets;
  }

  /**
   * Returns null early when no facet list has been set or fetched, without creating one, and also
   * when the list is empty. Unlike ComponentImpl, a cached _DUMMY is returned as null without a
   * new scan. Example: looking up "footer" in a list holding only "header" stores _DUMMY, and
   * every later call for "footer" returns null at once.
   */
  public Facet getFacetByName(String facetName)
  {
    if (facetName == null)
    {
      throw new IllegalArgumentException("facetName must be non null");
    }
    if (_facets == null)
      return null;
    List<Facet> facets = getFacets();
    if (facets.isEmpty()) 
      return null;
    // The map is created on the first lookup that reaches a non-empty list.
    if (_facetsByName == null)
      _facetsByName = new ConcurrentHashMap();
    Object o = _facetsByName.get(facetName);
    if (o == null)
    {
      for (Facet f : facets)
      {
        if (facetName.equals(f.getFacetName()))
        {
          o = f;
          break;
        }
      }
      if (o == null)
      {
        o = _DUMMY;
      }
      _facetsByName.put(facetName, o);
    }
    return (o == _DUMMY) ? null : (Facet) o;
   }

  public Facet createFacet(String facetName)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }

  public List getComponentExtensions()
  {
    if (_extensions == null)
      _extensions = createList();
    return _extensions;
  }


  public ComponentExtension createComponentExtension(Object o)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String toString()
  {
    return "component: " + getComponentType() + ", " + getComponentClass();
  }

  protected boolean isRequired(String child)
  {
    return _TYPE.equals(child) ||
           _CLASS.equals(child);
  }
  
  Object _DUMMY = new Object();
  private String _componentType;
  private String _componentClass;
  private List _extensions;
  private List<Facet> _facets;
  private Facet _facet;
  private Map _facetsByName;
}
