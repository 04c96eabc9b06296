/*
 * Property set on a managed bean: a name and class, a plain string value, and map and list entries
 * that can each be cleared.
 */
package oracle.jdeveloper.faces.model.managedBean;

import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;

public interface ManagedProperty extends ToolInfo
{
  String getPropertyName();
  String getPropertyClass();
  void setPropertyName(String name);
  void setPropertyClass(String propertyClass);
  MapEntries getMapEntries();
  void clearMapEntries();
  ListEntries getListEntries();
  void clearListEntries();
  String getValue();
  void setValue(String value);
}
