/*
 * Mixin for localized values: one readable and settable language string.
 */
package oracle.jdeveloper.faces.model.types;

public interface Language
{
  String getLanguage();
  void setLanguage(String language);
}
