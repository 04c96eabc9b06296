/*
 * Managed bean entry: name, class, scope and an eager flag, plus managed properties created by
 * name. It also has map entries and list entries, each with its own clear method, extensions
 * created from any object, and an owning URL. MergeExample prints the name, class and scope.
 */
package oracle.jdeveloper.faces.model.managedBean;

import java.net.URL;
import java.util.List;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;

public interface ManagedBean extends ToolInfo
{
  boolean isEager();
  void setEager(boolean eager);
  String getManagedBeanName();
  void setManagedBeanName(String name);
  String getManagedBeanClass();
  void setManagedBeanClass(String managedBeanClass);
  String getManagedBeanScope();
  void setManagedBeanScope(String managedBeanScope);
  List getManagedProperties();
  ManagedProperty createManagedProperty(String name);
  MapEntries getMapEntries();
  void clearMapEntries();
  ListEntries getListEntries();
  void clearListEntries();
  List getManagedBeanExtensions();
  ManagedBeanExtension createManagedBeanExtension(Object extension);
  URL getOwningUrl();
}
