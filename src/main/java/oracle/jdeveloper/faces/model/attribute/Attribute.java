/*
 * Holds the class name of one view handler entry, readable and settable.
 */
package oracle.jdeveloper.faces.model.attribute;

import java.util.List;

import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;

public interface Attribute extends ToolInfo
{
  String getAttributeName();
  String getAttributeClass();
  String getDefaultValue();
  String getSuggestedValue();
  List getAttributeExtensions();
}
