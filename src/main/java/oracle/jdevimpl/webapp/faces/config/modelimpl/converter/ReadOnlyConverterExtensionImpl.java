/*
 * Read-only counterpart of ConverterExtensionImpl: wraps a converter-extension node for the
 * read-only faces-config model without any XmlKey, with all behaviour supplied by
 * ReadOnlyExtensionImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.converter;

import oracle.jdeveloper.faces.model.converter.ConverterExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyExtensionImpl;

import org.w3c.dom.Node;

public class ReadOnlyConverterExtensionImpl 
  extends ReadOnlyExtensionImpl implements ConverterExtension
{
  public ReadOnlyConverterExtensionImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, Node node)
  {
    super(facesConfigImpl, node);
  }
}
