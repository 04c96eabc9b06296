/*
 * Holds one default render kit id string, readable and replaceable.
 */
package oracle.jdeveloper.faces.model.application;

public interface ElResolver
{
  String getClassName();
  void setClassName(String name);
}
