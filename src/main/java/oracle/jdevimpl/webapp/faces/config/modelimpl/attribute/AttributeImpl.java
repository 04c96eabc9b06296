package oracle.jdevimpl.webapp.faces.config.modelimpl.attribute;

import java.lang.ref.SoftReference;
import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ToolInfoImpl;

import org.w3c.dom.Node;

/**
 * The attribute implementation.
 * It is derived from the more general toolinfo implementation.
 */
public class AttributeImpl extends ToolInfoImpl
  implements Attribute
{

  /**
   * Initializes a new attribute object.
   * @param facesConfigImpl the parent faces config object that owns this attribute
   * @param node the DOM node which contains the attribute tag
   * @param xmlKey the metadata XMLKey
   */
  public AttributeImpl(AbstractFacesConfigImpl facesConfigImpl, Node node,
                       XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }

  public String getAttributeName()
  {
    return getNamedChildValue(_NAME);
  }

  public String getAttributeClass()
  {
    return getNamedChildValue(_CLASS);
  }

  public String getDefaultValue()
  {
    return getNamedChildValue(_DEFAULT);
  }

  public String getSuggestedValue()
  {
    return getNamedChildValue(_SUGGESTED);
  }

  /**
   * Only attribute-name and attribute-class are required.
   */
  protected boolean isRequired(String child)
  {
    return _NAME.equals(child) || _CLASS.equals(child);
  }

  /**
   * Gets the attribute extensions list. It is held softly, so a later call may rebuild it from
   * the attribute-extension children.
   * @return the attribute extensions list
   */
  public List getAttributeExtensions()
  {
    List extensions = null;

    if (ref_extensions != null)
    {
      extensions = ref_extensions.get();
    }

    if (extensions == null)
    {
      extensions =
          createNameList(__EXT, AttributeExtensionImpl.class);

      ref_extensions = new SoftReference<List>(extensions);
    }

    return extensions;
  }

  private static final String   _NAME      = "attribute-name";
  private static final String   _CLASS     = "attribute-class";
  private static final String   _DEFAULT   = "default-value";
  private static final String   _SUGGESTED = "suggested-value";
  static final         String __EXT        = "attribute-extension";
  private        SoftReference<List>  ref_extensions;
}
