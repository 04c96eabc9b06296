/*
 * Holds the class name of one property resolver entry, readable and settable.
 */
package oracle.jdeveloper.faces.model.application;

public interface ResourceBundle
{
  String getVarName();
  void setVarName(String varName);
  String getBaseNameClass();
  void setBaseNameClass(String baseClassName);
  String getClassName();
  void setClassName(String name);
}
