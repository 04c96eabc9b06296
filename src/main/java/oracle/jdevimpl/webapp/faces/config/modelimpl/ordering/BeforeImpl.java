/*
 * Writable model of a before element; it reuses AbstractOrderingImpl as a whole, so its entries
 * are the name and others children of its node.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.ordering;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.ordering.Before;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;

import org.w3c.dom.Node;

public class BeforeImpl 
  extends AbstractOrderingImpl 
  implements Before
{
  public BeforeImpl(AbstractFacesConfigImpl facesConfigImpl, 
                    Node node, 
                    XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }
}
