/*
 * Serves a render kit's id, class and renderers as read-only values tied to an owning URL.
 * Renderers live in a list created on the first getRenderers call. getRendererByTypeAndFamily
 * looks them up through a map built from that list, keyed by the qualified name of component
 * family and renderer type. Setters and create methods throw UnsupportedOperationException, and
 * the kit always reports an empty extension list.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.renderer;

import java.net.URL;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.renderer.RenderKitExtension;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.AnnotatedToolInfoImpl;

public class AnnotatedRenderKitImpl extends AnnotatedToolInfoImpl implements RenderKit {

  public AnnotatedRenderKitImpl(URL owningUrl, String renderKitId,
                                String renderKitClass) {
    super(owningUrl);
    _renderKitId = renderKitId;
    _renderKitClass = renderKitClass;
  }

  public String getRenderKitID() {
    return _renderKitId;
  }

  public void setRenderKitID(String id) {
    throw new UnsupportedOperationException("update methods not supported");
  }

  public String getRenderKitClass() {
    return _renderKitClass;
  }

  public void setRenderKitClass(String renderKitClass) {
    throw new UnsupportedOperationException("update methods not supported");
  }

  /**
   * Creates the list only on the first call and returns that same list afterwards, so whatever
   * callers add to it is what the lookup map is later built from.
   */
  public List getRenderers() {
    if (_renderers == null) {
      _renderers = createList();
    }
    return _renderers;
  }
  
  /**
   * A null type returns null without building the map; otherwise the map is built if it is empty,
   * and the renderer under the family and type key is returned, or null if none matches.
   */
  public Renderer getRendererByTypeAndFamily(String rendererType,
                                             String componentFamily) {
    Renderer renderer = null;
    if (rendererType != null) {
      QualifiedName rendererKey =
        QualifiedName.getQualifiedName(componentFamily, rendererType);
      renderer = (Renderer)_getRendererMap().get(rendererKey);
    }
    return renderer;
  }

  public Renderer createRenderer(String componentFamily, String rendererType,
                                 String rendererClass) {
    throw new UnsupportedOperationException("create methods not supported");
  }

  public List getRenderKitExtensions() {
    return Collections.emptyList();
  }

  public RenderKitExtension createRenderKitExtension(Object o) {
    throw new UnsupportedOperationException("create methods not supported");
  }


  public String toString() {
    return "render-key: " + getRenderKitID() + ", " + getRenderKitClass();
  }
  
  /**
   * Fills only while empty, and is synchronized so that two callers cannot fill it at once. Once
   * it holds an entry it is never rebuilt, so renderers added to the list later are not found. If
   * no renderer has a type, it stays empty and is scanned again on every call. When two renderers
   * share a key, the later one wins.
   */
  private synchronized Map _getRendererMap() {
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
  
  private String _renderKitId;
  private String _renderKitClass;
  private List _renderers;
  
  private final Map _rendererMap = new ConcurrentHashMap();

 
}
