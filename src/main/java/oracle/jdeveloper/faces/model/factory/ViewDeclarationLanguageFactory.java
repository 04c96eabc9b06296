/*
 * Holds the class name of one view declaration language factory entry, settable.
 */
package oracle.jdeveloper.faces.model.factory;

public interface ViewDeclarationLanguageFactory
{
  String getClassName();
  void setClassName(String name);
}
