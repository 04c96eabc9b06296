/*
 * Gives the ComponentExtension type to an extension element of the read-only faces-config model;
 * ReadOnlyExtensionImpl supplies all logic, and the constructor only passes the config and node
 * up.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.component;

import oracle.jdeveloper.faces.model.component.ComponentExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyExtensionImpl;

import org.w3c.dom.Node;

public class ReadOnlyComponentExtensionImpl
  extends ReadOnlyExtensionImpl
  implements ComponentExtension
{

  public ReadOnlyComponentExtensionImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, Node node)
  {
    super(facesConfigImpl,node);
  }

}
