/*
 * Metadata shared by the entry types that extend it: descriptions, display names and icons. Each
 * of these can be read as a default, for a java.util.Locale, or as a raw list. It also holds keyed
 * extra-info strings and an id.
 */
package oracle.jdeveloper.faces.model.toolinfo;

import java.util.List;
import java.util.Locale;

public interface ToolInfo
{
  Description getDescription();
  Description getDescription(Locale locale);
  List getDescriptions();
  Description createDescription(String description);
  DisplayName getDisplayName();
  DisplayName getDisplayName(Locale locale);
  List getDisplayNames();
  DisplayName createDisplayName(String name);
  Icon getIcon();
  Icon getIcon(Locale locale);
  List getIcons();
  Icon createIcon();
  String getExtraInfo(String key);
  void setExtraInfo(String key, String data);
  void removeExtraInfo(String key);
  String getID();
  void setID(String id);
}
