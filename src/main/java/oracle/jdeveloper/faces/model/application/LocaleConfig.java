/*
 * Config locale entry, not java.util.Locale: a full locale string plus separate language, country
 * and variant.
 */
package oracle.jdeveloper.faces.model.application;

import java.util.List;

public interface LocaleConfig
{
  Locale getDefaultLocale();
  void setDefaultLocale(Locale locale);
  Locale createLocale(String locale);
  List getSupportedLocales();
}
