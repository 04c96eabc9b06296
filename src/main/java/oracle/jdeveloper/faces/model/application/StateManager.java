/*
 * Resource bundle entry: a variable name, a base name and a separate class name, all settable.
 */
package oracle.jdeveloper.faces.model.application;

public interface StateManager
{
  String getClassName();
  void setClassName(String name);
}
