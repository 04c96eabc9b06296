/*
 * Holds the class name of one partial view context factory entry, settable.
 */
package oracle.jdeveloper.faces.model.factory;

public interface PartialViewContextFactory
{
  String getClassName();
  void setClassName(String name);
}
