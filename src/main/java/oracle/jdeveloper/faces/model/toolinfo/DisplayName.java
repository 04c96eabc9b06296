/*
 * Localized display name: one string plus the language it is in.
 */
package oracle.jdeveloper.faces.model.toolinfo;

import oracle.jdeveloper.faces.model.types.Language;

public interface DisplayName extends Language
{
  String getDisplayName();
  void setDisplayName(String name);
}
