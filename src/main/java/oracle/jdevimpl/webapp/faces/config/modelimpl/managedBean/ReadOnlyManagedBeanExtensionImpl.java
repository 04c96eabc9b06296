/*
 * Read-only ManagedBeanExtension that passes its faces configuration and DOM node straight to
 * ReadOnlyExtensionImpl and adds no behavior of its own.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import oracle.jdeveloper.faces.model.managedBean.ManagedBeanExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyExtensionImpl;

import org.w3c.dom.Node;

public class ReadOnlyManagedBeanExtensionImpl extends ReadOnlyExtensionImpl
  implements ManagedBeanExtension

{
  public ReadOnlyManagedBeanExtensionImpl(AbstractReadOnlyFacesConfigImpl facesConfig, Node node)
  {
    super(facesConfig, node);
  }


}
