/*
 * Gives a facet-extension DOM node the FacetExtension interface, with everything else supplied by
 * ExtensionImpl. FacetImpl names this class when listing extensions and constructs it when adding
 * one.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.facet;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.facet.FacetExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ExtensionImpl;

import org.w3c.dom.Node;

public class FacetExtensionImpl extends ExtensionImpl implements FacetExtension
{
  public FacetExtensionImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }
}
