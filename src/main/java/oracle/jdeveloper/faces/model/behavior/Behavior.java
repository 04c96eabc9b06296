/*
 * Reports through isMutable alone whether an object may be changed.
 */
package oracle.jdeveloper.faces.model.behavior;

import java.util.List;
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;

/**
 * Behavior entry with a settable id and class, and extensions created from any object. Attributes
 * and properties can only be listed or looked up by name, since this interface has no create
 * method for them.
 */
public interface Behavior extends ToolInfo
{
  String getBehaviorId();
  void setBehaviorId(String id);
  String getBehaviorClass();
  void setBehaviorClass(String className);
  List getBehaviorExtensions();
  BehaviorExtension createBehaviorExtension(Object o);
  List getAttributes();
  Attribute getAttributeByName(String attributeName);
  List getProperties();
  Property getPropertyByName(String propertyName);
}
