/*
 * Renderer entry: component family, renderer type and class, plus facets that can be looked up or
 * created by name. It also has extensions created from any object and read-only attributes looked
 * up by name.
 */
package oracle.jdeveloper.faces.model.renderer;

import java.util.List;
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;

public interface Renderer extends ToolInfo
{
  String getComponentFamily();
  void setComponentFamily(String family);
  String getRendererType();
  /**
   * The setter for the renderer type is named setRenderType, unlike getRendererType.
   */
  void setRenderType(String type);
  String getRendererClass();
  void setRendererClass(String rendererClass);
  List getFacets();
  Facet getFacetByName(String facetName);
  Facet createFacet(String facetName);
  List getRendererExtensions();
  RendererExtension createRendererExtension(Object o);
  List getAttributes();
  Attribute getAttributeByName(String attributeName);
}
