package oracle.jdevimpl.webapp.faces.config.modelimpl.referencedBean;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ToolInfoImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * The referenced bean implementation.
 */
public class ReferencedBeanImpl extends ToolInfoImpl
  implements ReferencedBean
{

  /**
   * Static method for creating a {@code <referenced-bean> Node with the proper name and class}.
   * @param parent the parent node that will shortly contain this {@code <referenced-bean> element}
   * @param xmlKey the metadata xml key
   * @param referencedBeanName the name of the referenced bean
   * @param referencedBeanClass the name of the referenced bean class. 
   * @param facesConfigImpl the parent faces config object that will own this referenced bean
   * @return the DOM node which contains the referenced bean node
   */
  public static final Node createReferencedBeanNode(Node parent, XmlKey xmlKey,
                                                 String referencedBeanName,
                                                 String referencedBeanClass,
                                                 AbstractFacesConfigImpl
                                                 facesConfigImpl)
  {
    // The element is created in the parent's document and that document's faces config namespace.
    // It is not appended to parent here; the caller must attach it.
    Document document = parent.getOwnerDocument();
    Node n =
      document.createElementNS(FacesConfigUtil.getFacesConfigNamespace(document),
                               _BEAN);
                              
    // The key is derived from the caller's key and the new element's qualified name. It must exist
    // before the children below are written under it.
    XmlKey nKey = facesConfigImpl.getDerivedXmlKey(xmlKey,
                                                   DomUtils.getQualifiedName(n));
    // Both children that isRequired marks as required are written at creation, so a new node
    // always carries a name and a class element.
    setNamedChildValue(facesConfigImpl, n, nKey, _NAME, referencedBeanName,
                       false);
    setNamedChildValue(facesConfigImpl, n, nKey, _CLASS, referencedBeanClass,
                       false);
    
    return n;
  }

  /**
   * Initializes a new referenced bean object.
   * @param facesConfigImpl the parent faces config object that owns this referenced bean
   * @param node the DOM node which contains the referenced bean tag
   * @param xmlKey the metadata XMLKey
   */
  public ReferencedBeanImpl(AbstractFacesConfigImpl facesConfigImpl, 
                            Node node, XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }

  public String getReferencedBeanName()
  {
    return getNamedChildValue(_NAME);
  }

  public void setReferencedBeanName(String name)
  {
    // Passes false exactly as the node creation does, so name and class are written the same way
    // whether set at creation or later.
    setNamedChildValue(_NAME, name, false);
  }

  public String getReferencedBeanClass()
  {
    return getNamedChildValue(_CLASS);
  }

  public void setReferencedBeanClass(String referencedBeanClass)
  {
    setNamedChildValue(_CLASS, referencedBeanClass, false);
  }

  /**
   * Only referenced-bean-name and referenced-bean-class count as required children.
   */
  protected boolean isRequired(String child)
  {
    return _NAME.equals(child) || _CLASS.equals(child);
  }
  
  private static final String _BEAN = "referenced-bean";
  private static final String _NAME = "referenced-bean-name";
  private static final String _CLASS = "referenced-bean-class";
}
