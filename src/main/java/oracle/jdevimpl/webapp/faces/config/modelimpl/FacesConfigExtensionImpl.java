/*
 * Implements FacesConfigExtension by reusing ExtensionImpl, passing the owning config root, its
 * DOM node and its XmlKey straight to the base constructor.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.FacesConfigExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ExtensionImpl;

import org.w3c.dom.Node;

public class FacesConfigExtensionImpl extends ExtensionImpl
                                      implements FacesConfigExtension
{
  public FacesConfigExtensionImpl(AbstractFacesConfigImpl root,
                                  Node node, XmlKey key)
  { super(root, node, key); }
}
