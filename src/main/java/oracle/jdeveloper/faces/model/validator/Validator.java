/*
 * Validator entry with a settable id and class, and extensions created from any object. Attributes
 * and properties can only be listed or looked up by name.
 */
package oracle.jdeveloper.faces.model.validator;

import java.util.List;
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;

public interface Validator extends ToolInfo
{
  String getValidatorID();
  void setValidatorID(String id);
  String getValidatorClass();
  void setValidatorClass(String validatorClass);
  List getValidatorExtensions();
  ValidatorExtension createValidatorExtension(Object o);
  List getAttributes();
  Attribute getAttributeByName(String attributeName);
  List getProperties();
  Property getPropertyByName(String propertyName);
}
