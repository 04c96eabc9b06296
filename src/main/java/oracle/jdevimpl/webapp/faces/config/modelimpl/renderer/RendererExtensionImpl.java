/*
 * Wraps a renderer-extension DOM node in the faces-config model and adds nothing to what
 * ExtensionImpl provides. RendererImpl creates these when it lists a renderer's extensions and
 * when it creates a new one.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.renderer;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.renderer.RendererExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ExtensionImpl;

import org.w3c.dom.Node;

/**
 * RendererExtension implementation.
 */
public class RendererExtensionImpl extends ExtensionImpl implements RendererExtension
{

  public RendererExtensionImpl(AbstractFacesConfigImpl facesConfigImpl, 
                               Node node, XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }


}
