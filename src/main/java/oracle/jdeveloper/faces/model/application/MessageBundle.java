/*
 * Locale settings: one replaceable default locale and a raw list of supported ones.
 */
package oracle.jdeveloper.faces.model.application;

public interface MessageBundle
{
  String getClassName();
  void setClassName(String className);
}
