/*
 * Named facet entry with ToolInfo metadata and a raw list of extensions, creatable from any
 * object.
 */
package oracle.jdeveloper.faces.model.facet;

import java.util.List;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;

public interface Facet extends ToolInfo
{
  String getFacetName();
  void setFacetName(String name);
  List getFacetExtensions();
  FacetExtension createFacetExtension(Object o);
}
