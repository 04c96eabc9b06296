package oracle.jdevimpl.webapp.faces.config.modelimpl.renderer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdeveloper.faces.model.renderer.RendererExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.FacetHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyAttributeHolder;

/**
 * Implementation of <code>Renderer</code> interface for read-only
 * Faces configurations.
 */
public class ReadOnlyRendererImpl extends ReadOnlyAttributeHolder
                                  implements Renderer, FacetHolder {

  /**
   * Constructor.
   * @param facesConfigImpl the read-only faces-config
   */
  public ReadOnlyRendererImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl) {
    // Family, type and class stay null until init is called.
    super(facesConfigImpl);
  }

  /**
   * Constructor.
   * @param facesConfigImpl the read-only faces-config
   * @param componentFamily the family of components this renderer supports
   * @param rendererType    the renderer's ID, unique within a component family
   * @param rendererClass   the fully qualified renderer class name
   */
  public ReadOnlyRendererImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl,
                              String componentFamily, String rendererType,
                              String rendererClass) {
    this(facesConfigImpl);
    // Goes through init so that both constructors set state the same way.
    init(componentFamily, rendererType, rendererClass);
  }

  /**
   * Initialises the state of this renderer.
   * @param componentFamily the family of components this renderer supports
   * @param rendererType    the renderer's ID, unique within a component family
   * @param rendererClass   the fully qualified renderer class name
   */
  public void init(String componentFamily, String rendererType,
                   String rendererClass) {
    // This is the only way to change these values, because every setter throws. It does not touch
    // the facet list or the facet-name cache.
    _componentFamily = componentFamily;
    _rendererType = rendererType;
    _rendererClass = rendererClass;
  }

  /**
   * @return The component-family value
   */
  public String getComponentFamily() {
    return _componentFamily;
  }

  /**
   * Throws an unsupported operation exception. Read-only config elements
   * do not support the update methods.
   * @param family             the component-family value
   * @throws UnsupportedOperationException always
   */
  public void setComponentFamily(String family) {
    throw new UnsupportedOperationException("update methods not supported " +
                                            "in ReadOnlyFacesConfigImpl");
  }

  /**
   * @return the renderer-type value
   */
  public String getRendererType() {
    return _rendererType;
  }

  /**
   * Throws an unsupported operation exception. Read-only config elements
   * do not support the update methods.
   * @param type             the renderer-type value
   * @throws UnsupportedOperationException always
   */
  public void setRenderType(String type) {
    throw new UnsupportedOperationException("update methods not supported " +
                                            "in ReadOnlyFacesConfigImpl");
  }

  /**
   * @return the renderer-class value
   */
  public String getRendererClass() {
    return _rendererClass;
  }

  /**
   * Throws an unsupported operation exception. Read-only config elements
   * do not support the update methods.
   * @param rendererClass    the renderer-class value
   * @throws UnsupportedOperationException always
   */
  public void setRendererClass(String rendererClass) {
    throw new UnsupportedOperationException("update methods not supported " +
                                            "in ReadOnlyFacesConfigImpl");
  }

  /**
   * @return a list of facet objects if any
   */
  public List<Facet> getFacets() {
    // Created on first call, and the same instance is returned afterwards.
    if (_facets == null) {
      _facets = createList();
    }
    return _facets;
  }

  /**
   * Set the collection of facets
   * @param facets the list of facets
   */
  public void impl_setFacets(List<Facet> facets) {
    // Replaces the list, but names already cached by getFacetByName keep their earlier result.
    _facets = facets;
  }

  /**
   * Retrieves the Facet (if one exists) that has the specified facetName,
   * null otherwise.
   * @return the Facet (if one exists) that has the specified facetName,
   * null otherwise.
   * @param facetName the facet-name of a renderer Facet
   *
   * @throws IllegalArgumentException if the facetName argument is null
   */
  public Facet getFacetByName(String facetName) {
    if (facetName == null) {
      throw new IllegalArgumentException("facetName must be non null");
    }

    // Tests the field rather than calling getFacets, so a lookup never creates the facet list as a
    // side effect.
    if (_facets == null) {
      return null;
    }

    List<Facet> facets = getFacets();
    if (facets.isEmpty()) {
      return null;
    }

    // The cache is created only once a lookup has a non-empty list to search.
    if (_facetsByName == null) {
      _facetsByName = new ConcurrentHashMap();
    }

    // A miss is cached as _DUMMY, because ConcurrentHashMap cannot store null values. Repeated
    // lookups of an absent name therefore skip the scan.
    Object o = _facetsByName.get(facetName);

    if (o == null) {
      o = _DUMMY;
      // If several facets share the name, the first one in list order is returned and cached.
      for (Facet f : facets) {
        if (facetName.equals(f.getFacetName())) {
          o = f;
          break;
        }
      }

      _facetsByName.put(facetName, o);
    }

    // Turns the miss marker back into null, so callers never see _DUMMY.
    return (o == _DUMMY) ? null : ((Facet)o);
  }

  /**
   * Throws an unsupported operation exception. Read-only config elements
   * do not support the create methods.
   * @param facetName             The facet-name value of the facet to create
   * @throws UnsupportedOperationException always
   */
  public Facet createFacet(String facetName) {
    throw new UnsupportedOperationException("create methods not supported " +
                                            "in ReadOnlyFacesConfigImpl");
  }

  /**
   * @return A list of renderer extension objects
   */
  public List getRendererExtensions() {
    if (_extensions == null) {
      _extensions = createList();
    }
    return _extensions;
  }

  /**
   * Throws an unsupported operation exception. Read-only config elements
   * do not support the create methods.
   * @param o the extension object to add
   * @return the newly created RendererExtension
   * @throws UnsupportedOperationException always
   */
  public RendererExtension createRendererExtension(Object o) {
    throw new UnsupportedOperationException("create methods not supported " +
                                            "in ReadOnlyFacesConfigImpl");
  }

  /**
   * @return a human-readable representation of this configuration element.
   */
  public String toString() {
    return  "renderer: " + getComponentFamily() + ", " + getRendererType() +
      ", " + getRendererClass();
  }

  /**
   * Returns true only for component-family, renderer-type and renderer-class; every other child
   * counts as optional.
   */
  protected boolean isRequired(String child) {
    return (_FAMILY.equals(child) ||
            _TYPE.equals(child) ||
            _CLASS.equals(child));
  }

  private String _componentFamily;
  private String _rendererType;
  private String _rendererClass;
  private Map _facetsByName;
  private List<Facet> _facets;
  private List _extensions;

  // Property/child constants
  private static final String _RENDERER = "renderer";
  private static final String _FAMILY = "component-family";
  private static final String _TYPE = "renderer-type";
  private static final String _CLASS = "renderer-class";
  private static final String _FACET = "facet";
  static final String __EXT = "renderer-extension";
  /**
   * Each instance has its own marker object. It is compared by identity only and never returned to
   * callers.
   */
  Object _DUMMY = new Object();

}
