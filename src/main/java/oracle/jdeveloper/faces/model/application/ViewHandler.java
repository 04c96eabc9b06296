/*
 * Holds the class name of one variable resolver entry, readable and settable.
 */
package oracle.jdeveloper.faces.model.application;

public interface ViewHandler
{
  String getClassName();
  void setClassName(String name);
}
