package oracle.jdevimpl.webapp.faces.config.modelimpl.attribute;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.base.Extension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ExtensionImpl;

import org.w3c.dom.Node;

/**
 * The attribute extension implementation.
 * It is derived from the general extension implementation.
 */
public class AttributeExtensionImpl extends ExtensionImpl
  implements Extension
{

  /**
   * Initializes a new attribute extension object.
   * @param facesConfigImpl the parent faces config object that owns this attribute extension
   * @param node the DOM node which contains the attribute extension tag
   * @param xmlKey the metadata XMLKey
   */
  public AttributeExtensionImpl(AbstractFacesConfigImpl facesConfigImpl, Node node,
                                XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }
}
