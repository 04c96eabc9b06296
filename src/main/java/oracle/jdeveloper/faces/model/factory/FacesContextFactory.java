/*
 * Holds the class name of one faces context factory entry, settable.
 */
package oracle.jdeveloper.faces.model.factory;

public interface FacesContextFactory
{
  String getClassName();
  void setClassName(String name);
}
