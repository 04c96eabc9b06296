/*
 * Wraps an icon DOM element whose small-icon and large-icon child elements each hold one text
 * value. The values are read and written independently through the inherited named-child
 * accessors, and the language comes from LanguageImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.toolinfo.Icon;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.LanguageImpl;

import org.w3c.dom.Node;

/**
 * Icon implementation.
 */
public class IconImpl extends LanguageImpl implements Icon
{
  /** Small icon element name. */
  private static final String _SMALL = "small-icon";
  /** Large icon element name. */
  private static final String _LARGE = "large-icon";

  public IconImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }

  public String getSmallIcon()
  {
    return getNamedChildValue(_SMALL);
  }

  public void setSmallIcon(String smallIcon)
  {
    // Only the small-icon child is targeted, so the large-icon value is left as it was.
    setNamedChildValue(_SMALL, smallIcon);
  }

  public String getLargeIcon()
  {
    return getNamedChildValue(_LARGE);
  }

  public void setLargeIcon(String largeIcon)
  {
    setNamedChildValue(_LARGE, largeIcon);
  }
}
