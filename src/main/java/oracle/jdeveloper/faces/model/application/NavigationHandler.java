/*
 * Holds the class name of one message bundle entry, readable and settable.
 */
package oracle.jdeveloper.faces.model.application;

public interface NavigationHandler
{
  String getClassName();
  void setClassName(String className);
}
