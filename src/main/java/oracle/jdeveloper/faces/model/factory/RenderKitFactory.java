/*
 * Holds the class name of one render kit factory entry, readable and settable.
 */
package oracle.jdeveloper.faces.model.factory;

public interface RenderKitFactory
{
  String getClassName();
  void setClassName(String name);
}
