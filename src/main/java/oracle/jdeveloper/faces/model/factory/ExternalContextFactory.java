/*
 * Holds the class name of one external context factory entry, settable.
 */
package oracle.jdeveloper.faces.model.factory;

public interface ExternalContextFactory
{
  String getClassName();
  void setClassName(String name);
}
