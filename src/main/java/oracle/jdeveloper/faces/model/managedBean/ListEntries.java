/*
 * List value spec: element class, a raw value list and a clear operation.
 */
package oracle.jdeveloper.faces.model.managedBean;

import java.util.List;

public interface ListEntries
{
  String getValueClass();
  void setValueClass(String valueClass);
  List getValues();
  void clear();
}
