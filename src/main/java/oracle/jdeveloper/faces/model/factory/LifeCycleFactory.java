/*
 * Holds the class name of one lifecycle factory entry, readable and settable.
 */
package oracle.jdeveloper.faces.model.factory;

public interface LifeCycleFactory
{
  String getClassName();
  void setClassName(String name);
}
