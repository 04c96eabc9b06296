/*
 * Editable model type for one lifecycle-extension element; LifeCycleImpl creates its instances,
 * and ExtensionImpl supplies all behavior, including the inherited static createExtensionNode that
 * LifeCycleImpl calls through this class.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.lifecycle;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.lifecycle.LifeCycleExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ExtensionImpl;

import org.w3c.dom.Node;

public class LifeCycleExtensionImpl extends ExtensionImpl implements LifeCycleExtension
{
  public LifeCycleExtensionImpl(final AbstractFacesConfigImpl facesConfigImpl,
                                final Node node,
                                final XmlKey key)
  {
    super(facesConfigImpl, node, key);
  }
}
