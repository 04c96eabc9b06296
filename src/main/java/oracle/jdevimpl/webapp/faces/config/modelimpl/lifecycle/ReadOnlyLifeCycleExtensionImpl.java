/*
 * Read-only model type for one lifecycle-extension element, pairing LifeCycleExtension with
 * ReadOnlyExtensionImpl; unlike the editable LifeCycleExtensionImpl it takes no key, and its
 * constructor only forwards the config and node.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.lifecycle;

import oracle.jdeveloper.faces.model.lifecycle.LifeCycleExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyExtensionImpl;

import org.w3c.dom.Node;

public class ReadOnlyLifeCycleExtensionImpl
  extends ReadOnlyExtensionImpl
  implements LifeCycleExtension
{
  public ReadOnlyLifeCycleExtensionImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl,
                                        Node node)
  {
    super(facesConfigImpl, node);
  }
}
