/*
 * Live view of a managed-bean element in a faces-config DOM, read and written through child
 * elements and the eager attribute. The static factory builds a new detached element with the
 * three required children. Properties, extensions, and map and list entries are wrapped lazily on
 * first access and cached in fields. The clear methods therefore act only on wrappers already
 * created through their getters. Derived XmlKeys are computed from this bean's key and each
 * child's qualified name before every child wrapper is built.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import java.util.List;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.managedBean.ListEntries;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.managedBean.ManagedBeanExtension;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdeveloper.faces.model.managedBean.MapEntries;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ToolInfoImpl;

import org.w3c.dom.Node;

public class ManagedBeanImpl extends ToolInfoImpl implements ManagedBean
{
  /**
   * Creates the element in the faces-config namespace of the parent's document, but never appends
   * it to the parent, so the caller must insert the returned node.
   */
  public final static Node createManagedBeanNode(Node parent, XmlKey xmlKey,
                                                 String name, String clas, String scope,
                                                 AbstractFacesConfigImpl facesConfigImpl)
  {
    
    // Checked before anything else because the owner document is needed to create the element.
    if (parent == null)
      throw new IllegalArgumentException("parent must be non null");

    Node n = parent.getOwnerDocument().
      createElementNS(FacesConfigUtil.getFacesConfigNamespace(parent.getOwnerDocument()),
                      _MANAGED_BEAN);
    XmlKey nKey = facesConfigImpl.getDerivedXmlKey(xmlKey, 
                                                   DomUtils.getQualifiedName(n));
    // Validation runs after the element is created. Because that element is still detached, a
    // failure here leaves the document unchanged.
    if (isEmpty(name))
      throw new IllegalArgumentException("name must be non empty");
    if (isEmpty(clas))
      throw new IllegalArgumentException("class must be non empty");
    if (isEmpty(scope))
      throw new IllegalArgumentException("scope must be non empty");

    setNamedChildValue(facesConfigImpl, n, nKey, _NAME, name);
    setNamedChildValue(facesConfigImpl, n, nKey, _CLASS, clas);
    setNamedChildValue(facesConfigImpl, n, nKey, _SCOPE, scope);   
    
    return n;
  }

  public ManagedBeanImpl(AbstractFacesConfigImpl facesConfigImpl, Node node,
                         XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }

  /**
   * Only the exact attribute text "true" counts as eager. A missing attribute, "TRUE" or "yes" all
   * yield false.
   */
  public boolean isEager()
  {
    String value = getAttributeValue(_EAGER);
    if (value != null && value.equals(TRUE))
      return true;
    return false;
  }

  /**
   * Clearing eagerness removes the attribute instead of writing "false", so a round trip leaves no
   * eager attribute behind.
   */
  public void setEager(boolean eager)
  {
    if (eager)
      setAttributeValue(_EAGER, TRUE);
    else
      removeAttribute(_EAGER);
  }

  public String getManagedBeanName()
  {
    return getNamedChildValue(_NAME);
  }

  public void setManagedBeanName(String name)
  {
    setNamedChildValue(_NAME, name, false);
  }

  public String getManagedBeanClass()
  {
    return getNamedChildValue(_CLASS);
  }

  public void setManagedBeanClass(String managedBeanClass)
  {
    setNamedChildValue(_CLASS, managedBeanClass, false);
  }

  public String getManagedBeanScope()
  {
    return getNamedChildValue(_SCOPE);
  }

  public void setManagedBeanScope(String managedBeanScope)
  {
    setNamedChildValue(_SCOPE, managedBeanScope, false);
  }

  /**
   * Built once and cached, so later calls return the same managed-property list object.
   */
  public List getManagedProperties()
  {
    if (_properties == null)
      _properties = createNameList(_PROPERTIES, ManagedPropertyImpl.class);
    return _properties;
  }

  /**
   * Builds a new managed-property element named after the argument, then derives its key from this
   * bean's key and the element's qualified name. This bean's node supplies only the document and
   * namespace for the new element.
   */
  public ManagedProperty createManagedProperty(String name)
  {
    Node n = ManagedPropertyImpl.createManagedPropertyNode(getNode(),
                                        getXmlKey(), name, getFacesConfigImpl());
    XmlKey xmlKey = getFacesConfigImpl().
      getDerivedXmlKey(getXmlKey(),
                       QualifiedName.getQualifiedName(n.getNamespaceURI(),
                                                      n.getLocalName()));
    return new ManagedPropertyImpl(getFacesConfigImpl(), n, xmlKey);
  }

  /**
   * Reuses an existing map-entries child if there is one, otherwise creates one. This bean's node
   * is passed as the parent so the wrapper can attach its element there.
   */
  public MapEntries getMapEntries()
  {
    if (_mapEntries == null)
    {
      Node mapEntriesNode = findNodeByName(_MAP_ENTRIES);
      if (mapEntriesNode == null)
        mapEntriesNode = createNode(_MAP_ENTRIES, null);
      Node parentNode = getNode();
      XmlKey xmlKey = 
        getFacesConfigImpl().
        getDerivedXmlKey(getXmlKey(),
                         QualifiedName.getQualifiedName(mapEntriesNode.getNamespaceURI(),
                                                        mapEntriesNode.getLocalName()));
      _mapEntries = new MapEntriesImpl(getFacesConfigImpl(),
                                       mapEntriesNode, xmlKey, parentNode);
      
    }
    return _mapEntries;
  }

  /**
   * Does nothing unless getMapEntries has already created the wrapper; clearListEntries behaves
   * the same way.
   */
  public void clearMapEntries()
  {

    if (_mapEntries != null)
      _mapEntries.clear();
  }

  public ListEntries getListEntries()
  {
    if (_listEntries == null) 
    {
      Node node = findNodeByName(_LIST_ENTRIES);
      if (node == null)
        node = createNode(_LIST_ENTRIES, null);
      XmlKey xmlKey = 
        getFacesConfigImpl().
        getDerivedXmlKey(getXmlKey(),
                         QualifiedName.getQualifiedName(node.getNamespaceURI(),
                                                        node.getLocalName()));
      _listEntries = new ListEntriesImpl(getFacesConfigImpl(), 
                                      node, xmlKey, getNode());
    }
    return _listEntries;
  }

  public void clearListEntries()
  {
    if (_listEntries != null)
      _listEntries.clear();
  }

  /**
   * Marks name, class and scope as the mandatory children of a managed bean, matching the three
   * values the factory insists on.
   */
  protected boolean isRequired(String child)
  {
    return (_NAME.equals(child) || 
            _CLASS.equals(child) ||
            _SCOPE.equals(child));
  }

  public List getManagedBeanExtensions() {
    if (_extensions == null)
      _extensions = createNameList(__EXT, ManagedBeanExtensionImpl.class);
    return _extensions;
  }
  
  /**
   * The extension element's key is derived the same way as for properties, from this bean's key
   * plus the new element's qualified name.
   */
  public ManagedBeanExtension createManagedBeanExtension(Object extension) {
    Node n = ManagedBeanExtensionImpl.createExtensionNode(getNode(), __EXT, extension);
    XmlKey xmlKey = getFacesConfigImpl().
      getDerivedXmlKey(getXmlKey(), 
                       QualifiedName.getQualifiedName(n.getNamespaceURI(),
                                                      n.getLocalName()));
    return new ManagedBeanExtensionImpl(getFacesConfigImpl(),n,xmlKey);
  }

  private MapEntriesImpl _mapEntries;
  private ListEntriesImpl _listEntries;
  private List _properties;
  private List _extensions;
  
  /**
   * Package-visible, unlike the other constants, so other classes in this package can refer to
   * these element names.
   */
  static final String _MAP_ENTRIES = "map-entries";
  static final String _LIST_ENTRIES = "list-entries";
  private static final String _MANAGED_BEAN ="managed-bean";
  private static final String _EAGER = "eager";
  private static final String _NAME = "managed-bean-name";
  private static final String _CLASS = "managed-bean-class";
  private static final String _SCOPE = "managed-bean-scope";
  private static final String _PROPERTIES = "managed-property";
  private static final String __EXT = "managed-bean-extension";
  private static final String TRUE = "true";
}
