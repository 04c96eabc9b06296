package oracle.jdevimpl.webapp.faces.config.modelimpl.property;

import oracle.jdeveloper.faces.model.property.PropertyExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyExtensionImpl;

import org.w3c.dom.Node;

/**
 * The read-only property extension implementation.
 * It is derived from the read-only extension implementation.
 */
public class ReadOnlyPropertyExtensionImpl extends ReadOnlyExtensionImpl 
  implements PropertyExtension

{
  
  /**
   * Initializes a new read-only property extension object.
   * @param facesConfigImpl the parent faces config object that owns this property extension
   * @param node the DOM node which contains the property extension tag
   */
  public ReadOnlyPropertyExtensionImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl,
                                       Node node)
  {
    // Unlike the editable extension, no metadata key is taken. The read-only owner and node go
    // straight to the read-only extension base.
    super(facesConfigImpl, node);
  }
}
