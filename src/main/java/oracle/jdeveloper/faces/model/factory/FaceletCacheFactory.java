/*
 * Holds the class name of one facelet cache factory entry, settable.
 */
package oracle.jdeveloper.faces.model.factory;

public interface FaceletCacheFactory
{
  String getClassName();
  void setClassName(String name);
}
