package oracle.jdevimpl.webapp.faces.config.modelimpl.renderer;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.renderer.RenderKitExtension;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ReadOnlyToolInfoImpl;

/**
 * Implementation of <code>RenderKit</code> interface for read-only
 * Faces configurations.
 */
public class ReadOnlyRenderKitImpl extends ReadOnlyToolInfoImpl
                                   implements RenderKit {
  /**
   * Constructor.
   * @param facesConfigImpl the read-only faces-config
   */
  public ReadOnlyRenderKitImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl) {
    // Id and class stay null until init is called.
    super(facesConfigImpl);
  }

  /**
   * Constructor.
   * @param facesConfigImpl the read-only faces-config
   * @param renderKitId     ID of the render-kit
   * @param renderKitClass  class name of the RenderKit implementation
   */
  public ReadOnlyRenderKitImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl,
                               String renderKitId, String renderKitClass) {
    this(facesConfigImpl);
    // Goes through init so that both constructors set state the same way.
    init(renderKitId, renderKitClass);
  }

  /**
   * Initialises the state of this render-kit.
   * @param renderKitId     ID of the render-kit
   * @param renderKitClass  class name of the RenderKit implementation
   */
  public void init(String renderKitId, String renderKitClass) {
    // This is the only way to change id and class, because both setters throw. Each call replaces
    // the previous values.
    _renderKitId = renderKitId;
    _renderKitClass = renderKitClass;
  }

  /**
   * @return the renderKitId
   */
  public String getRenderKitID() {
    return _renderKitId;
  }

  /**
   * @param id  the renderKitId
   */
  public void setRenderKitID(String id) {
    throw new UnsupportedOperationException("update methods not supported " +
                                            "in ReadOnlyFacesConfigImpl");
  }

  /**
   * @return the renderKitClass
   */
  public String getRenderKitClass() {
    return _renderKitClass;
  }

  /**
   * @param renderKitClass  the renderKitClass
   */
  public void setRenderKitClass(String renderKitClass) {
    throw new UnsupportedOperationException("update methods not supported " +
                                            "in ReadOnlyFacesConfigImpl");
  }

  /**
   * @return a list of all known renderers
   */
  public List getRenderers() {
    // Created on first call, and the same instance is returned afterwards. Lookups read from this
    // list, so renderers must be added to it before the first lookup fills the map.
    if (_renderers == null) {
      _renderers = createList();
    }
    return _renderers;
  }

  /**
   * Retrieves a renderer for the provided component family and renderer type.
   *
   * @param rendererType        The type for which to find a renderer
   * @param componentFamily     The component family for which to find a renderer
   * @return Renderer for specified rendererType and componentFamily
   */
  public Renderer getRendererByTypeAndFamily(String rendererType,
                                             String componentFamily) {
    Renderer renderer = null;
    // A null type returns null without building the map, because typeless renderers are never
    // mapped.
    if (rendererType != null) {
      // Must build the key exactly as _getRendererMap does, or no lookup can match.
      String rendererKey = getRendererKey(componentFamily, rendererType);
      renderer = (Renderer)_getRendererMap().get(rendererKey);
    }
    return renderer;
  }

  /**
   * Throws an unsupported operation exception. Read-only config elements
   * do not support the create methods.
   * @param componentFamily         The component family for the renderer to create
   * @param rendererType            The type for the renderer to create
   * @param rendererClass           The class name of the renderer to create
   * @throws UnsupportedOperationException always
   */
  public Renderer createRenderer(String componentFamily, String rendererType,
                                 String rendererClass) {
    throw new UnsupportedOperationException("create methods not supported in " +
                                            "ReadOnlyFacesConfigImpl");
  }

  /**
  * @return a list of RenderKitExtension objects
  */
  public List getRenderKitExtensions() {
    // Created on first call, and the same instance is returned afterwards.
    if (_extensions == null) {
      _extensions = createList();
    }

    return _extensions;
  }


  /**
  * Throws an unsupported operation exception. Read-only config elements
  * do not support the create methods.
  * @return the newly created RenderKitExtension object
  * @param o                 The Object to add into the render-kit-extension child
  * @throws UnsupportedOperationException always
  */
  public RenderKitExtension createRenderKitExtension(Object o) {
    throw new UnsupportedOperationException("create methods not supported in " +
                                            "ReadOnlyFacesConfigImpl");
  }

  /**
   * Returns a human-readable representation of this configuration element.
   * @return a human-readable representation of this configuration element.
   */
  public String toString() {
    return "render-key: " + getRenderKitID() + ", " + getRenderKitClass();
  }

  // Returns and initializes (if necessary) a Map whose keys are
  // <componentFamily>:<rendererType> Strings and whose values are
  // corresponding Renderer objects.
  private synchronized Map _getRendererMap() {
    // Fills only while empty, and synchronized so two threads cannot fill it at once. If no
    // renderer has a type, the map stays empty and is rebuilt on every lookup. Once filled,
    // renderers added to the list later are not found. When two renderers give the same key, the
    // later one in the list wins.
    if (_rendererMap.size() == 0) {
      List renderers = getRenderers();
      Iterator iter = renderers.iterator();
      Renderer renderer = null;
      String rendererType = null;
      String rendererKey = null;
      while (iter.hasNext()) {
        renderer = (Renderer)iter.next();
        rendererType = renderer.getRendererType();
        // don't put renderers that have no type information into the map
        if (rendererType != null) {
          rendererKey = getRendererKey(renderer.getComponentFamily(),
                                       rendererType);
          _rendererMap.put(rendererKey, renderer);
        }
      }
    }
    return _rendererMap;
  }

  // Returns the rendererKey that will be used to retrieve a renderer from the
  // _rendererMap.
  private String getRendererKey(String componentFamily, String rendererType) {
    // Family "A" and type "B" give "A:B". A null family gives "null:B", because string
    // concatenation writes null as the text "null".
    return componentFamily + ":" + rendererType;
  }

  // Contains the typed renderers, filled on the first lookup and keyed off
  // of String values of the form <componentFamily>:<rendererType>.
  private final Map _rendererMap = new ConcurrentHashMap();

  private String _renderKitId;
  private String _renderKitClass;
  private List _extensions;
  private List _renderers;

  // Property/child constants
  private static final String _ID = "render-kit-id";
  private static final String _CLASS = "render-kit-class";
  private static final String _RENDER = "renderer";
  private static final String __EXT = "render-kit-extension";

}
