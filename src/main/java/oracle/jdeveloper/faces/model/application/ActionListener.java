/*
 * Holds the class name of one action listener entry, readable and settable.
 */
package oracle.jdeveloper.faces.model.application;

public interface ActionListener
{
  String getClassName();
  void setClassName(String name);
}
