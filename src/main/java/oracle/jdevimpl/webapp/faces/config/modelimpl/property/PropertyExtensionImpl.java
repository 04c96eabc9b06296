package oracle.jdevimpl.webapp.faces.config.modelimpl.property;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.property.PropertyExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ExtensionImpl;

import org.w3c.dom.Node;

/**
 * The property extension implementation.
 * It is derived from the general extension implementation.
 */
public class PropertyExtensionImpl extends ExtensionImpl
  implements PropertyExtension
{

  /**
   * Initializes a new property extension object.
   * @param facesConfigImpl the parent faces config object that owns this property extension
   * @param node the DOM node which contains the property extension tag
   * @param xmlKey the metadata XMLKey
   */
  public PropertyExtensionImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, 
                              XmlKey xmlKey)
  {
    // Passes all three arguments unchanged to the general extension base. This class adds no state
    // of its own, so the owner, node and key alone define it.
    super(facesConfigImpl, node, xmlKey);
  }
}
