package oracle.jdeveloper.faces.model.attribute;

import java.util.List;

import oracle.jdeveloper.faces.model.base.Extension;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;

public interface Attribute extends ToolInfo
{
  String getAttributeName();
  void setAttributeName(String name);
  String getAttributeClass();
  void setAttributeClass(String attributeClass);
  String getDefaultValue();
  void setDefaultValue(String value);
  String getSuggestedValue();
  void setSuggestedValue(String value);
  List getAttributeExtensions();
  Extension createAttributeExtension(Object o);
}
