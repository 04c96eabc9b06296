/*
 * One map entry held as a string key and a string value.
 */
package oracle.jdeveloper.faces.model.managedBean;

public interface MapEntry
{
  String getKey();
  void setKey(String key);
  String getValue();
  void setValue(String value);
}
