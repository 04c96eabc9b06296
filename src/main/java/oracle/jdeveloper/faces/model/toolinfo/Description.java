/*
 * Localized description with both a string form and an object form, and an isString flag.
 */
package oracle.jdeveloper.faces.model.toolinfo;

import oracle.jdeveloper.faces.model.types.Language;

public interface Description extends Language
{
  boolean isString();
  String getDescription();
  void setDescription(String description);
  Object getDescriptionObject();
  void setDescriptionObject(Object object);
}
