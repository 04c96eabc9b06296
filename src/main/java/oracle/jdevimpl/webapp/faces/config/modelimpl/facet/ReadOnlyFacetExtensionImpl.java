/*
 * Wraps a facet-extension node for the read-only faces-config model, taking no XmlKey; all
 * behaviour comes from ReadOnlyExtensionImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.facet;

import oracle.jdeveloper.faces.model.facet.FacetExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyExtensionImpl;

import org.w3c.dom.Node;

public class ReadOnlyFacetExtensionImpl extends ReadOnlyExtensionImpl implements FacetExtension
{
  public ReadOnlyFacetExtensionImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, Node node)
  {
    super(facesConfigImpl, node);
  }
}
