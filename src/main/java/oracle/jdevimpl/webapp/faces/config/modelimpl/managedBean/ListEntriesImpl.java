/*
 * Wraps a list-entries DOM element whose node may not yet be attached to its parent. Writing the
 * value class, or any change in size of the value list, appends the node to the parent given at
 * construction. That way an empty list-entries element appears in the document only after
 * something is written to it. Value and null-value children are exposed as a lazily built string
 * list, and separately as a cached list of their nodes.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.managedBean.ListEntries;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.StringNamedList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ListEntriesImpl extends IDHolderImpl implements ListEntries
{
  /**
   * The parent is kept so _ensureAdded can attach this node when it is still detached.
   */
  public ListEntriesImpl(AbstractFacesConfigImpl facesConfigImpl, Node node,
                         XmlKey xmlKey, Node parent)
  {
    super(facesConfigImpl, node, xmlKey);
    _parentNode = parent;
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

  /**
   * The list is built once and cached, so the listener is registered only once. A "size" property
   * change, fired when entries are added or removed, attaches the node to the document.
   */
  public List getValues()
  {
    if (_values == null) 
    {
      _values = new StringNamedList(_VALUE, _NULL, 
                                    getFacesConfigImpl(), getNode());
      _values.addPropertyChangeListener(new PropertyChangeListener() 
        {
          public void propertyChange(PropertyChangeEvent e)
          {
            if ("size".equals(e.getPropertyName()))
              _ensureAdded();
          }
        });
    }
    return _values;
  }

  /**
   * The node list is gathered on the first call only, so elements added or removed later are not
   * reflected in it.
   */
  public List getListEntryNodes()
  {
    if (_listEntryNodes == null)
    {
      _createNodeList();
    }
    return _listEntryNodes;
  }
  
  /**
   * Does nothing when getValues has never been called, because no value list exists yet to clear.
   */
  public void  clear() 
  {
    if (_values != null)
      _values.clear();
  }

  private void _ensureAdded()
  {
    // A child index of -1 is taken to mean the node is not among its parent's children, so it is
    // appended. A node that is already present is left where it is, which keeps repeated calls
    // harmless.
    if (DomUtils.getChildIndex(getNode()) == -1)
    {
      _parentNode.appendChild(getNode());
    }
  }
  
  private void _createNodeList()
  {
    _listEntryNodes = new ArrayList();
    // The read lock is held for the whole scan and released in finally, even when iteration
    // throws.
    getFacesConfigImpl().acquireReadLock();
    try 
    {
      NodeList children = getNode().getChildNodes();
      int count = children == null ? 0 : children.getLength();
      for (int i = 0; i < count; i++)
      {
        Node child = children.item(i);
        String ns = child.getNamespaceURI();
        // Keeps only element children whose namespace is the faces-config namespace, empty, or
        // absent, and whose local name is value or null-value. Text, comments and
        // foreign-namespace elements are skipped.
        if (child.getNodeType() != Node.ELEMENT_NODE ||
            (!getFacesConfigNamespace().equals(ns) && !"".equals(ns) && ns != null) ||
            (!_VALUE.equals(child.getLocalName()) &&
             !_NULL.equals(child.getLocalName())))
            continue;
        _listEntryNodes.add(child);
      }
    } 
    finally 
    {
      getFacesConfigImpl().releaseReadLock();
    }    
  }
  
  private Node _parentNode;
  private List _listEntryNodes;
  private StringNamedList _values;
  private static final String _VALUE_CLASS = "value-class";
  private static final String _VALUE = "value";
  private static final String _NULL = "null-value";
}
