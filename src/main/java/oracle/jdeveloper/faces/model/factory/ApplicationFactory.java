/*
 * Holds the class name of one application factory entry, readable and settable.
 */
package oracle.jdeveloper.faces.model.factory;

public interface ApplicationFactory
{
  String getClassName();
  void setClassName(String name);
}
