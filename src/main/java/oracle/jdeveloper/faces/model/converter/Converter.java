/*
 * Converter entry keyed by an id or a for-class, with its implementing class and extensions
 * created from any object. Attributes and properties are read-only and can be looked up by name.
 * MergeExample keys its output by the id and falls back to the for-class.
 */
package oracle.jdeveloper.faces.model.converter;

import java.util.List;
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;

public interface Converter extends ToolInfo
{
  String getConverterID();
  void setConverterID(String id);
  String getConverterForClass();
  void setConverterForClass(String forClass);
  String getConverterClass();
  void setConverterClass(String converterClass);
  List getConverterExtensions();
  ConverterExtension createConverterExtension(Object o);
  List getAttributes();
  Attribute getAttributeByName(String attributeName);
  List getProperties();
  Property getPropertyByName(String propertyName);
}
