/*
 * Property entry: name and class, default and suggested values, plus extensions created from any
 * object. Unlike Attribute, every value here has a setter.
 */
package oracle.jdeveloper.faces.model.property;

import java.util.List;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;

public interface Property extends ToolInfo
{
  String getPropertyName();
  void setPropertyName(String name);
  String getPropertyClass();
  void setPropertyClass(String propertyClass);
  String getDefaultValue();
  void setDefaultValue(String value);
  String getSuggestedValue();
  void setSuggestedValue(String value);
  List getPropertyExtensions();
  PropertyExtension createPropertyExtension(Object o);
}
