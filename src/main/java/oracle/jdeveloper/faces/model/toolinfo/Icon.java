/*
 * Localized icon entry: small and large icon strings plus a language.
 */
package oracle.jdeveloper.faces.model.toolinfo;

import oracle.jdeveloper.faces.model.types.Language;

public interface Icon extends Language
{
  String getSmallIcon();
  void setSmallIcon(String smallIcon);
  String getLargeIcon();
  void setLargeIcon(String largeIcon);
}
