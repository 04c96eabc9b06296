/*
 * Wraps a managed-bean-extension DOM element. All of its behaviour comes from the extension base
 * class; this type adds only the managed bean extension interface.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.managedBean.ManagedBeanExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ExtensionImpl;

import org.w3c.dom.Node;

public class ManagedBeanExtensionImpl extends ExtensionImpl implements ManagedBeanExtension{
  /**
   * Forwards the config model, node and key unchanged to the base class.
   */
  public ManagedBeanExtensionImpl(AbstractFacesConfigImpl facesConfigImpl,
                                  Node node, XmlKey xmlKey) {
    super(facesConfigImpl,node,xmlKey);
  }
}
