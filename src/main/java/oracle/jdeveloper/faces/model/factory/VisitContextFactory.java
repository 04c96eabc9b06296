/*
 * Holds the class name of one visit context factory entry, readable and settable.
 */
package oracle.jdeveloper.faces.model.factory;

public interface VisitContextFactory
{
  String getClassName();
  void setClassName(String name);
}
