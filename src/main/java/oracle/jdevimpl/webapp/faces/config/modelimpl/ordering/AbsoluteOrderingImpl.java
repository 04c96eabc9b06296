/*
 * Writable model of an absolute ordering element that adds nothing to AbstractOrderingImpl except
 * the AbsoluteOrdering interface.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.ordering;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.ordering.AbsoluteOrdering;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;

import org.w3c.dom.Node;

public class AbsoluteOrderingImpl 
  extends AbstractOrderingImpl 
  implements AbsoluteOrdering
{
  public AbsoluteOrderingImpl(AbstractFacesConfigImpl facesConfigImpl, 
                              Node node, 
                              XmlKey xmlKey)
  {
    // The entry list, its soft cache and the name and others create methods all come from
    // AbstractOrderingImpl, using this node and key.
    super(facesConfigImpl, node, xmlKey);
  }
}
