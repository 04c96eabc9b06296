/*
 * Wraps a display-name DOM element, storing the name as the element's text value through the
 * accessors inherited from LanguageImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.toolinfo.DisplayName;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.LanguageImpl;

import org.w3c.dom.Node;

/**
 * DisplayName implementation
 */
public class DisplayNameImpl extends LanguageImpl implements DisplayName
{
  /**
   * @param facesConfigImpl the AbstractFacesConfigImpl instance.
   * @param node the node representing the display name element.
   */
  public DisplayNameImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }

  public String getDisplayName()
  {
    return getTextNodeValue();
  }

  public void setDisplayName(String name)
  {
    setTextNodeValue(name);
  }

  public String toString()
  {
    // For debug output; a missing name prints as "null" through string concatenation.
    return "DisplayName: " + getDisplayName();
  }
}
