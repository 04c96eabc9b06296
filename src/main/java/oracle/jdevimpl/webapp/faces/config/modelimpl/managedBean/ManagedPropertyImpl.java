/*
 * Live view of a managed-property element in a faces-config DOM: name, class, a single value or
 * null-value, and lazily created map and list entries wrappers. The static factory creates a
 * detached element holding only the property name. The value setter keeps value and null-value
 * mutually exclusive, removing one before writing the other. The map and list wrappers are cached
 * after first access, so the clear methods affect only wrappers already obtained.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.managedBean.ListEntries;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdeveloper.faces.model.managedBean.MapEntries;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ToolInfoImpl;

import org.w3c.dom.Node;

public class ManagedPropertyImpl extends ToolInfoImpl implements ManagedProperty
{
  /**
   * Unlike the managed bean factory, this does not check for a null parent; a null parent fails
   * with NullPointerException on the owner-document call. The new element is not appended to the
   * parent.
   */
  public static final Node createManagedPropertyNode(Node parent, XmlKey xmlKey,
                                                     String name, 
                                                     AbstractFacesConfigImpl facesConfigImpl)
  {
    Node n = parent.getOwnerDocument(). 
      createElementNS(FacesConfigUtil.getFacesConfigNamespace(parent.getOwnerDocument()),
                      _PROPERTY);
    XmlKey nXmlKey = facesConfigImpl.
      getDerivedXmlKey(xmlKey, QualifiedName.getQualifiedName(n.getNamespaceURI(), 
                                                              n.getLocalName()));
    setNamedChildValue(facesConfigImpl, n, nXmlKey, _NAME, name, false);
    return n;
  }

  public ManagedPropertyImpl(AbstractFacesConfigImpl facesConfigImpl,
                             Node node, XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }

  public String getPropertyName()
  {
    return getNamedChildValue(_NAME);
  }
 
  public String getPropertyClass()
  {
    return getNamedChildValue(_CLASS);
  }
  public void setPropertyName(String name)
  {
    setNamedChildValue(_NAME, name, false);
  }

  /**
   * Uses the two-argument setter, unlike setPropertyName, which passes an extra false flag.
   */
  public void setPropertyClass(String propertyClass)
  {
    setNamedChildValue(_CLASS, propertyClass);
  }

  /**
   * Finds or creates the map-entries child and hands this property's node to the wrapper as the
   * parent it attaches to.
   */
  public MapEntries getMapEntries()
  {
    if (_mapEntries == null)
    {
      Node mapEntriesNode = findNodeByName(_MAP_ENTRIES);
      if (mapEntriesNode == null)
        mapEntriesNode = createNode(_MAP_ENTRIES, null);
      XmlKey xmlKey = 
        getFacesConfigImpl().
        getDerivedXmlKey(getXmlKey(),
                         QualifiedName.getQualifiedName(mapEntriesNode.getNamespaceURI(),
                                                        mapEntriesNode.getLocalName()));
      _mapEntries = new MapEntriesImpl(getFacesConfigImpl(),
                                       mapEntriesNode, xmlKey, getNode());

    }
    return _mapEntries;
  }

  public void clearMapEntries()
  {

    if (_mapEntries != null)
      _mapEntries.clear();
  }

  /**
   * Same find-or-create pattern as getMapEntries, producing a list-entries wrapper that is cached
   * after the first call.
   */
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
   * Returns null both when no value child exists and when a null-value child is present; use
   * containsNullValue to tell those cases apart.
   */
  public String getValue()
  {
    Node n = findNodeByName(_VALUE);
    if (n == null)
      return null;
    return getTextNodeValue(n);
  }

  public boolean containsNullValue()
  {
    Node n = findNodeByName(_NULL_VALUE);
    if (n != null)
      return true;
    return false;
  }

  /**
   * A null argument removes any value child and adds a single null-value child, skipping the add
   * if one already exists. A non-null argument removes null-value and writes value. For example,
   * setValue(null) followed by setValue("#{a}") leaves only a value element holding "#{a}".
   */
  public void setValue(String value)
  {
    if (value == null)
    {
      removeChild(_VALUE);
      if (findNodeByName(_NULL_VALUE) == null)
        addChild(_NULL_VALUE, null);
    } 
    else 
    {
      removeChild(_NULL_VALUE);
      setNamedChildValue(_VALUE, value);
    }
  }

  /**
   * Only the property name is mandatory, since class and value are optional in this model.
   */
  protected boolean isRequired(String child) 
  { 
    return _NAME.equals(child);
  }

  private MapEntriesImpl _mapEntries; 
  private ListEntriesImpl _listEntries;
  private static final String _MAP_ENTRIES = "map-entries";
  private static final String _LIST_ENTRIES = "list-entries";
  private static final String _PROPERTY = "managed-property";
  private static final String _NAME = "property-name";
  private static final String _CLASS = "property-class";
  private static final String _VALUE = "value";
  private static final String _NULL_VALUE = "null-value";
}
