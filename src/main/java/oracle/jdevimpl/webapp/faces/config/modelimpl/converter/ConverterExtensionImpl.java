/*
 * Gives a converter-extension DOM node the ConverterExtension interface. All behaviour comes from
 * ExtensionImpl, which receives the faces-config model, node and XmlKey unchanged. ConverterImpl
 * names this class when listing extensions and constructs it when adding one.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.converter;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.converter.ConverterExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ExtensionImpl;

import org.w3c.dom.Node;

public class ConverterExtensionImpl extends ExtensionImpl implements ConverterExtension
{
  public ConverterExtensionImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }
}
