package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;

import org.w3c.dom.Node;

/**
 * Holder whose element may carry an id attribute, read and written through the DOM.
 */
public class IDHolderImpl extends NodeHolder
{
  public IDHolderImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }

  public String getID()
  {
    return getAttributeValue(_ID);
  }

  /**
   * An empty id removes the attribute instead of leaving an empty one behind.
   */
  public void setID(String id)
  {
    if (isEmpty(id))
    {
      removeAttribute(_ID);
    }
    else
    {
      setAttributeValue(_ID, id);
    }
  }

  private static final String _ID = "id";
}
