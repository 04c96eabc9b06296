/*
 * Edits a map-entries element of a faces configuration DOM through the MapEntries interface,
 * reading and writing its key-class and value-class children and exposing its map-entry children
 * as a list built on first use. The element may start detached, so the constructor keeps the
 * intended parent node. Each setter, and each change in the entry list's size, calls _ensureAdded,
 * which appends the element to that parent the first time it gains content. createMapEntry builds
 * a new map-entry element with key and value or null-value children and wraps it in a
 * MapEntryImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.managedBean.MapEntries;
import oracle.jdeveloper.faces.model.managedBean.MapEntry;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NamedList;

import org.w3c.dom.Node;

public class MapEntriesImpl extends IDHolderImpl implements MapEntries
{
  static final String _MAP_ENTRY = "map-entry";

  private static final String _KEY_CLASS = "key-class";
  private static final String _VALUE_CLASS = "value-class";
  private static final String _KEY = "key";
  private static final String _VALUE = "value";
  private static final String _NULL = "null-value";

  /**
   * Built on the first getMapEntries call and null until then.
   */
  private List _mapEntries;
  /**
   * Parent that _ensureAdded appends this element to while it is still detached; set once in the
   * constructor.
   */
  private Node _parentNode;

  public MapEntriesImpl(AbstractFacesConfigImpl facesConfig, Node node,
                        XmlKey definingKey, Node parentNode)
  {
    super(facesConfig,node,definingKey);
    _parentNode = parentNode;
  }
  public String getKeyClass()
  {
    return getNamedChildValue(_KEY_CLASS);
  }
  public void setKeyClass(String keyClass)
  {
    setNamedChildValue(_KEY_CLASS, keyClass);
    _ensureAdded();
  }
  public String getValueClass()
  {
    return getNamedChildValue(_VALUE_CLASS);
  }
  public void setValueClass(String valueClass)
  {
    setNamedChildValue(_VALUE_CLASS, valueClass);
    _ensureAdded();
  }
  public List getMapEntries()
  {
    // The listener is registered only when the list is first created, so it is attached exactly
    // once. After that, any add or remove that changes the list's size attaches this element to
    // its parent.
    if (_mapEntries == null)
    {
      _mapEntries = createNameList(_MAP_ENTRY, MapEntryImpl.class);
      ((NamedList)_mapEntries).addPropertyChangeListener(new PropertyChangeListener(){
          public void propertyChange(PropertyChangeEvent e)
          {
            if ("size".equals(e.getPropertyName()))
              _ensureAdded();
          }
    });
    }
    return _mapEntries;
  }
  public void clear()
  {
    // If getMapEntries was never called there is no list yet, and clear does nothing.
    if (_mapEntries != null)
    {
      _mapEntries.clear();
    }
  }
    
  public MapEntry createMapEntry(String key,String value)
  {
    Node enode = createNode(_MAP_ENTRY,null);
    // The entry's key is derived from this element's key plus the new element's namespace and
    // local name, so the key and value children are created under map-entry's rules.
    XmlKey derivedKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), QualifiedName.getQualifiedName(enode.getNamespaceURI(), enode.getLocalName()));
    setNamedChildValue(getFacesConfigImpl(), enode,derivedKey ,_KEY, key,false);
    // A null value is written as an empty null-value element instead of a value child.
    if(value == null)
      enode.appendChild(createNode(enode,_NULL,null));
    else
      setNamedChildValue(getFacesConfigImpl(), enode,derivedKey ,_VALUE, value,false);
    // The element is only built here; nothing in this method attaches it to this map-entries
    // element.
    return new MapEntryImpl(getFacesConfigImpl(), enode, derivedKey);
  }
  
  // Attaches this node to the parent node if it is not attached yet
  private void _ensureAdded()
  {
    if (DomUtils.getChildIndex(getNode())==-1)
      _parentNode.appendChild(getNode());
  }
}
