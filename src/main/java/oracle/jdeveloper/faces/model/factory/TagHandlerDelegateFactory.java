/*
 * Holds the class name of one tag handler delegate factory entry, settable.
 */
package oracle.jdeveloper.faces.model.factory;

public interface TagHandlerDelegateFactory
{
  String getClassName();
  void setClassName(String name);
}
