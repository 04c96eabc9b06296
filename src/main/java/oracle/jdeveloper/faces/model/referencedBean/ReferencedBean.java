/*
 * Referenced bean entry: a name and a class, both settable, plus ToolInfo metadata.
 */
package oracle.jdeveloper.faces.model.referencedBean;

import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;

public interface ReferencedBean extends ToolInfo
{
  String getReferencedBeanName();
  void setReferencedBeanName(String name);
  String getReferencedBeanClass();
  void setReferencedBeanClass(String referencedBeanClass);
}
