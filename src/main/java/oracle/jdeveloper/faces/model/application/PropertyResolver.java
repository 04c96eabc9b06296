/*
 * Holds the class name of one navigation handler entry, readable and settable.
 */
package oracle.jdeveloper.faces.model.application;

public interface PropertyResolver
{
  String getClassName();
  void setClassName(String className);
}
