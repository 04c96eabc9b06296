/*
 * Map value spec: key and value classes, a raw entry list, clear, and a create method for string
 * key-value entries.
 */
package oracle.jdeveloper.faces.model.managedBean;

import java.util.List;

public interface MapEntries
{
  String getKeyClass();
  void setKeyClass(String keyClass);
  String getValueClass();
  void setValueClass(String valueClass);
  List getMapEntries();
  void clear();
  MapEntry createMapEntry(String key,String value);
}
