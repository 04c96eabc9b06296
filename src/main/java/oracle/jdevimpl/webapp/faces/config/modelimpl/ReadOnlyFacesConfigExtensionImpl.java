/*
 * Wraps an extension node of a read-only faces config, passing the config and node to
 * ReadOnlyExtensionImpl and adding only the FacesConfigExtension type.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import oracle.jdeveloper.faces.model.FacesConfigExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyExtensionImpl;

import org.w3c.dom.Node;

public class ReadOnlyFacesConfigExtensionImpl
    extends ReadOnlyExtensionImpl
    implements FacesConfigExtension {
  public ReadOnlyFacesConfigExtensionImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, Node node) {
    super(facesConfigImpl, node);
  }
}
