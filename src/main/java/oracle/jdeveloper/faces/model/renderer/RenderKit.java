/*
 * Render kit entry with an id and a class. Renderers can be looked up by type and family or
 * created, and extensions are created from any object.
 */
package oracle.jdeveloper.faces.model.renderer;

import java.util.List;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;

public interface RenderKit extends ToolInfo
{
  String getRenderKitID();
  void setRenderKitID(String id);
  String getRenderKitClass();
  void setRenderKitClass(String renderKitClass);
  List getRenderers();
  Renderer getRendererByTypeAndFamily(String rendererType, String componentFamily);
  /**
   * Takes the family before the type, the reverse of the lookup above. Both are Strings, so the
   * compiler will not catch a swap.
   */
  Renderer createRenderer(String componentFamily, String rendererType, String rendererClass);
  List getRenderKitExtensions();
  RenderKitExtension createRenderKitExtension(Object o);
}
