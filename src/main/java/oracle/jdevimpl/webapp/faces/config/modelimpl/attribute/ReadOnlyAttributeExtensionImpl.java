package oracle.jdevimpl.webapp.faces.config.modelimpl.attribute;

import oracle.jdeveloper.faces.model.base.Extension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyExtensionImpl;

import org.w3c.dom.Node;

/**
 * The read-only attribute extension implementation.
 * It is derived from the read-only extension implementation.
 */
public class ReadOnlyAttributeExtensionImpl extends ReadOnlyExtensionImpl
  implements Extension
{

  /**
   * Initializes a new read-only attribute extension object.
   * @param facesConfigImpl the parent faces config object that owns this attribute extension
   * @param node the DOM node which contains the attribute extension tag
   */
  public ReadOnlyAttributeExtensionImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl,
                                        Node node)
  {
    super(facesConfigImpl, node);
  }
}
