package oracle.jdevimpl.webapp.faces.config.modelimpl.property;

import java.lang.ref.SoftReference;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdeveloper.faces.model.property.PropertyExtension;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ToolInfoImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * The property implementation.
 * It is derived from the more general toolinfo implementation.
 */
public class PropertyImpl extends ToolInfoImpl
  implements Property
{
  
  /**
   * Static method for creating a <property> Node with the proper name and class.
   * @param parent the parent node that will shortly contain this <property> element
   * @param xmlKey the metadata XMLKey
   * @param name the property name
   * @param className the property class 
   * @param facesConfigImpl the parent faces config object that will own this property
   * @return the DOM node which contains the <property> element
   */
  public static final Node createPropertyNode(Node parent,
                                              XmlKey xmlKey,
                                              String name,
                                              String className,
                                              AbstractFacesConfigImpl facesConfigImpl)
  {
    // The element is created from the parent's own document and in that document's faces config
    // namespace. It is not attached to parent here, so the caller must append it.
    Document document = parent.getOwnerDocument();
    Node n = document.createElementNS(FacesConfigUtil.getFacesConfigNamespace(document),
                                      _PROPERTY);
      
    // The key for the new element is derived from the caller's key and the element's qualified
    // name. It has to exist before the name and class children below can be written under it.
    XmlKey nXmlKey = 
      facesConfigImpl.getDerivedXmlKey(xmlKey, 
                                       QualifiedName.getQualifiedName(
                                       n.getNamespaceURI(), n.getLocalName()));
    // Name and class are the two children isRequired reports as required, so a new node gets both
    // at creation.
    setNamedChildValue(facesConfigImpl, n, nXmlKey, _NAME, name, false);
    setNamedChildValue(facesConfigImpl, n, nXmlKey, _CLASS, className, false);
    
    return n;
  }
  
  /**
   * Initializes a new property object.
   * @param facesConfigImpl the parent faces config object that owns this property
   * @param node the DOM node which contains the property tag
   * @param xmlKey the metadata XMLKey
   */
  public PropertyImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, 
                                       XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }
  
  public String getPropertyName()
  {
    return getNamedChildValue(_NAME);
  }
  
  public void setPropertyName(String name)
  {
     setNamedChildValue(_NAME, name, false);
  }
  
  public String getPropertyClass()
  {
     return getNamedChildValue(_CLASS);
  }
  
  public void setPropertyClass(String propertyClass)
  {
    setNamedChildValue(_CLASS, propertyClass, false);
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
   * Only property-name and property-class are required. default-value and suggested-value are
   * optional.
   */
  protected boolean isRequired(String child)
  {
    return _NAME.equals(child) || _CLASS.equals(child);
  }
  
  public static int PropertyIml_getPropertyExtensions_createNameList = 0;
  public static int PropertyIml_getPropertyExtensions                = 0;
  
  /**
   * Gets the properties extensions list
   * @return the property extensions list
   */
  public List getPropertyExtensions()
  {
    // The extension list is held through a SoftReference, so the garbage collector may clear it
    // under memory pressure. When the reference was never set or has been cleared, the list is
    // rebuilt from the property-extension children. Callers may therefore receive a different list
    // instance on a later call.
    List extensions = null;

    if (ref_extensions != null)
    {
      extensions = ref_extensions.get();
    }
    
    if (extensions == null)
    {
      extensions = 
          createNameList(__EXT, PropertyExtensionImpl.class);
      
      ref_extensions = new SoftReference<List>(extensions);
    }
    
    return extensions;
  }
  
  public PropertyExtension createPropertyExtension(Object o)
  {
     // The extension element is built under this property's node with the property-extension tag.
     // Its key derives from this property's key plus the new element's name. ref_extensions is not
     // touched here.
     Node n = PropertyExtensionImpl.createExtensionNode(getNode(), __EXT, o);
     XmlKey xmlKey =
       getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
    QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
    
     return new PropertyExtensionImpl(getFacesConfigImpl(), n, xmlKey);
  }
  
  private static final String _PROPERTY    = "property";
  private static final String   _NAME      = "property-name";
  private static final String   _CLASS     = "property-class";
  private static final String   _DEFAULT   = "default-value";
  private static final String   _SUGGESTED = "suggested-value";
  static final         String __EXT        = "property-extension";
  private        SoftReference<List>  ref_extensions;
}
