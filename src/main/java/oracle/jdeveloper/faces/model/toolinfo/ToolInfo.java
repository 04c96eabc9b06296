package oracle.jdeveloper.faces.model.toolinfo;

import java.util.List;

public interface ToolInfo
{
  Description getDescription();
  List getDescriptions();
  Description createDescription(String description);
  DisplayName getDisplayName();
  List getDisplayNames();
  DisplayName createDisplayName(String name);
  Icon getIcon();
  List getIcons();
  Icon createIcon();
  String getExtraInfo(String key);
  void setExtraInfo(String key, String data);
  void removeExtraInfo(String key);
  String getID();
  void setID(String id);
}
