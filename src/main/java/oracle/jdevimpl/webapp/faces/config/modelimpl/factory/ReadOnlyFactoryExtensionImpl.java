/*
 * Read-only factory extension entry that wraps a DOM Node rather than a class name;
 * ReadOnlyExtensionImpl supplies all the behaviour.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.jdeveloper.faces.model.factory.FactoryExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyExtensionImpl;

import org.w3c.dom.Node;

public class ReadOnlyFactoryExtensionImpl extends ReadOnlyExtensionImpl implements FactoryExtension
{
  /**
   * The node is forwarded as given, with no check here.
   */
  public ReadOnlyFactoryExtensionImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, Node node)
  {
    super(facesConfigImpl, node);
  }
}
