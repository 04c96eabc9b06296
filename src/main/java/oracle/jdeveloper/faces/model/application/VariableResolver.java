/*
 * Holds the class name of one state manager entry, readable and settable.
 */
package oracle.jdeveloper.faces.model.application;

public interface VariableResolver
{
  String getClassName();
  void setClassName(String name);
}
