/*
 * Gives the read-only configuration model a validator-extension type: it passes the configuration
 * and node unchanged to ReadOnlyExtensionImpl and adds nothing beyond the ValidatorExtension
 * interface.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.validator;

import oracle.jdeveloper.faces.model.validator.ValidatorExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyExtensionImpl;

import org.w3c.dom.Node;

public class ReadOnlyValidatorExtensionImpl extends ReadOnlyExtensionImpl implements ValidatorExtension
{
  public ReadOnlyValidatorExtensionImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, Node node)
  {
    super(facesConfigImpl, node);
  }

}
