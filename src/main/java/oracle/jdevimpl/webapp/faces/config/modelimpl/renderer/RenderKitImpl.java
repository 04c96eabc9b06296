package oracle.jdevimpl.webapp.faces.config.modelimpl.renderer;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.renderer.RenderKitExtension;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ToolInfoImpl;

import org.w3c.dom.Node;

/**
 * Implementation of <code>RenderKit</code> interface for writable
 * Faces configurations.
 *
 */
public class RenderKitImpl extends ToolInfoImpl implements RenderKit {

  public RenderKitImpl(AbstractFacesConfigImpl facesConfigImpl, Node node,
                       XmlKey xmlKey) {
    // Id and class are not held in fields; they are read from and written to this node's
    // render-kit-id and render-kit-class children.
    super(facesConfigImpl, node, xmlKey);
  }

  public String getRenderKitID() {
    return getNamedChildValue(_ID);
  }

  public void setRenderKitID(String id) {
    setNamedChildValue(_ID, id);
  }

  public String getRenderKitClass() {
    return getNamedChildValue(_CLASS);
  }

  public void setRenderKitClass(String renderKitClass) {
    setNamedChildValue(_CLASS, renderKitClass);
  }

  public List getRenderers() {
    if (_renderers == null) {
      // Built once from the renderer children as RendererImpl wrappers, and the same list is
      // returned afterwards.
      _renderers = createNameList(_RENDER, RendererImpl.class);
    }
    return _renderers;
  }
  
  public Renderer getRendererByTypeAndFamily(String rendererType,
                                             String componentFamily) {
    Renderer renderer = null;
    if (rendererType != null) {
      QualifiedName rendererKey =
        QualifiedName.getQualifiedName(componentFamily, rendererType);
      // Keys are QualifiedName values of family and type, so this must use the same construction
      // as _getRendererMap.
      renderer = (Renderer)_getRendererMap().get(rendererKey);
      if (renderer == null) {
        // A renderer added or retyped since the map was filled is not in it: refill and look again.
        _rendererMap.clear();
        renderer = (Renderer)_getRendererMap().get(rendererKey);
      }
    }
    return renderer;
  }

  public Renderer createRenderer(String componentFamily, String rendererType,
                                 String rendererClass) {
    // The node is created first, because the derived XmlKey needs its namespace and local name.
    // The key ties the new wrapper to its place under this kit's key.
    Node n =
      RendererImpl.createRendererNode(getNode(), getXmlKey(), componentFamily,
                                      rendererType, rendererClass,
    getFacesConfigImpl());
    XmlKey xmlKey =
      getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
                                            QualifiedName.getQualifiedName(n.getNamespaceURI(),
            n.getLocalName()));
    return new RendererImpl(getFacesConfigImpl(), n, xmlKey);
  }

  public List getRenderKitExtensions() {
    if (_extensions == null) {
      _extensions = createNameList(__EXT, RenderKitExtensionImpl.class);
    }

    return _extensions;
  }

  public RenderKitExtension createRenderKitExtension(Object o) {
    // Same order as createRenderer: create the node, then derive its key from this kit's key and
    // the node's name.
    Node n = RenderKitExtensionImpl.createExtensionNode(getNode(), __EXT, o);
    XmlKey xmlKey = 
    getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
    return new RenderKitExtensionImpl(getFacesConfigImpl(), n, xmlKey);
  }



  public String toString() {
    return "render-key: " + getRenderKitID() + ", " + getRenderKitClass();
  }

  // Returns and initializes (if necessary) a Map whose keys are qualified
  // names of component family and renderer type and whose values are
  // corresponding Renderer objects.
  private synchronized Map _getRendererMap() {
    // Fills only while empty, and synchronized so two threads cannot fill it at once. If no
    // renderer has a type, it stays empty and is rebuilt on each lookup. Once filled, later list
    // changes are seen only after a lookup misses and clears it. Duplicate keys keep the later
    // renderer.
    if (_rendererMap.size() == 0) {
      List renderers = getRenderers();
      Iterator iter = renderers.iterator();
      Renderer renderer = null;
      String rendererType = null;
      QualifiedName rendererKey = null;
      while (iter.hasNext()) {
        renderer = (Renderer)iter.next();
        rendererType = renderer.getRendererType();
        // don't put renderers that have no type information into the map
        if (rendererType != null) {
          rendererKey =
              QualifiedName.getQualifiedName(renderer.getComponentFamily(), rendererType);
          _rendererMap.put(rendererKey, renderer);
        }
      }
    }
    return _rendererMap;
  }
  
  /**
   * Final and filled in place, so the map returned to callers stays the same instance.
   */
  private final Map _rendererMap = new ConcurrentHashMap();
  private List _extensions;
  private List _renderers;

  private static final String _ID = "render-kit-id";
  private static final String _CLASS = "render-kit-class";
  private static final String _RENDER = "renderer";
  private static final String __EXT = "render-kit-extension";


}
