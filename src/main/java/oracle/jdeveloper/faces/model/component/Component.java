/*
 * Component entry with a settable type and class. Facets can be listed, looked up and created by
 * name, and extensions are created from any object. Attributes and properties can only be listed
 * or looked up by name.
 */
package oracle.jdeveloper.faces.model.component;

import java.util.List;
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;

public interface Component extends ToolInfo
{
  String getComponentType();
  void setComponentType(String type);
  String getComponentClass();
  void setComponentClass(String className);
  List getFacets();
  Facet getFacetByName(String facetName);
  Facet createFacet(String facetName);
  List getComponentExtensions();
  ComponentExtension createComponentExtension(Object o);
  List getAttributes();
  Attribute getAttributeByName(String attributeName);
  List getProperties();
  Property getPropertyByName(String propertyName);
}
