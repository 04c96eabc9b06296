/*
 * Holds the class name of one EL resolver entry, readable and settable.
 */
package oracle.jdeveloper.faces.model.application;

public interface Locale
{
  String getLocale();
  void setLocale(String locale);
  String getLanguage();
  void setLanguage(String language);
  String getCountry();
  void setCountry(String country);
  String getVariant();
  void setVariant(String variant);
}
