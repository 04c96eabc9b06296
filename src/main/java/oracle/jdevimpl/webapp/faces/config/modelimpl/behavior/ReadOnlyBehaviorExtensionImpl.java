/*
 * Gives the BehaviorExtension type to an extension element of the read-only faces-config model;
 * ReadOnlyExtensionImpl supplies all logic, and the constructor only passes the config and node
 * up.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.behavior;

import oracle.jdeveloper.faces.model.behavior.BehaviorExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyExtensionImpl;

import org.w3c.dom.Node;

public class ReadOnlyBehaviorExtensionImpl
  extends ReadOnlyExtensionImpl
  implements BehaviorExtension
{

  public ReadOnlyBehaviorExtensionImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, Node node)
  {
    super(facesConfigImpl,node);
  }

}
