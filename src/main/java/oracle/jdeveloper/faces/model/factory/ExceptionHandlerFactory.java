/*
 * Holds the class name of one exception handler factory entry, settable.
 */
package oracle.jdeveloper.faces.model.factory;

public interface ExceptionHandlerFactory
{
  String getClassName();
  void setClassName(String name);
}
