/*
 * Wraps a validator-extension element in the editable configuration. ValidatorImpl creates these
 * both for the existing extension children it lists and for nodes made by
 * createValidatorExtension.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.validator;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.validator.ValidatorExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ExtensionImpl;

import org.w3c.dom.Node;

public class ValidatorExtensionImpl extends ExtensionImpl implements ValidatorExtension
{
  public ValidatorExtensionImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }
  
}
