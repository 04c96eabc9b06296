package oracle.jdevimpl.webapp.faces.config.modelimpl.attribute;

import java.lang.ref.SoftReference;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.base.Extension;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ToolInfoImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * The attribute implementation.
 * It is derived from the more general toolinfo implementation.
 */
public class AttributeImpl extends ToolInfoImpl
  implements Attribute
{

  /**
   * Static method for creating an <attribute> Node with the proper name and class.
   * The node is not attached to parent; the caller inserts it.
   * @param parent the parent node that will shortly contain this <attribute> element
   * @param xmlKey the metadata XMLKey of the parent
   * @param name the attribute name
   * @param className the attribute class
   * @param facesConfigImpl the parent faces config object that will own this attribute
   * @return the DOM node which contains the <attribute> element
   */
  public static final Node createAttributeNode(Node parent,
                                               XmlKey xmlKey,
                                               String name,
                                               String className,
                                               AbstractFacesConfigImpl facesConfigImpl)
  {
    Document document = parent.getOwnerDocument();
    Node n = document.createElementNS(FacesConfigUtil.getFacesConfigNamespace(document),
                                      _ATTRIBUTE);

    XmlKey nXmlKey =
      facesConfigImpl.getDerivedXmlKey(xmlKey,
                                       QualifiedName.getQualifiedName(
                                       n.getNamespaceURI(), n.getLocalName()));
    setNamedChildValue(facesConfigImpl, n, nXmlKey, _NAME, name, false);
    setNamedChildValue(facesConfigImpl, n, nXmlKey, _CLASS, className, false);

    return n;
  }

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

  public void setAttributeName(String name)
  {
    setNamedChildValue(_NAME, name, false);
  }

  public String getAttributeClass()
  {
    return getNamedChildValue(_CLASS);
  }

  public void setAttributeClass(String attributeClass)
  {
    setNamedChildValue(_CLASS, attributeClass, false);
  }

  public String getDefaultValue()
  {
    return getNamedChildValue(_DEFAULT);
  }

  public void setDefaultValue(String value)
  {
    setNamedChildValue(_DEFAULT, value);
  }

  public String getSuggestedValue()
  {
    return getNamedChildValue(_SUGGESTED);
  }

  public void setSuggestedValue(String value)
  {
    setNamedChildValue(_SUGGESTED, value);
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

  public Extension createAttributeExtension(Object o)
  {
     Node n = AttributeExtensionImpl.createExtensionNode(getNode(), __EXT, o);
     XmlKey xmlKey =
       getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
    QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));

     return new AttributeExtensionImpl(getFacesConfigImpl(), n, xmlKey);
  }

  private static final String _ATTRIBUTE   = "attribute";
  private static final String   _NAME      = "attribute-name";
  private static final String   _CLASS     = "attribute-class";
  private static final String   _DEFAULT   = "default-value";
  private static final String   _SUGGESTED = "suggested-value";
  static final         String __EXT        = "attribute-extension";
  private        SoftReference<List>  ref_extensions;
}
