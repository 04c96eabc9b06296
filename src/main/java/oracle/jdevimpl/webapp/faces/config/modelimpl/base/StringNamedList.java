package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.AbstractList;
import java.util.ArrayList;

import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * StringNamedList implements a simple list of strings corresponding to
 * text elements contained under a parent element.  The
 * StringNamedList contains both the string identified by the name parameter,
 * and strings identified  by the nullName parameter.  The
 * latter indicate a null string while the former indicate non-null strings.
 * The distinction is useful when the ordered list is critical, since
 * the parent element may contain non-list elements as well.  When the list
 * is read from a document, all strings are added in their relative position
 * with each other.  
 *
 * This class supports the PROPERTY_SIZE PropertyChangeEvent type, fired
 * when elements are added or removed.
 */
public class StringNamedList extends AbstractList {
    /*
     * The underlying array always contains the actual parsed nodes for
     * both "name" and "nullName" elements, so the relative placement of the
     * entries is kept.  Updates use
     * replaceChild/insertBefore/removeChild to propagate changes to the
     * document model.
     *
     * IMPORTANT note
     * This class only allows modification to the list if the list was held in
     *  a mutable model.
     */
    
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        if (_propertyChangeSupport == null) {
            _propertyChangeSupport = new PropertyChangeSupport(this);
        }
        _propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if (_propertyChangeSupport != null) {
            _propertyChangeSupport.removePropertyChangeListener(listener);
        }
    }

    public StringNamedList(String name, String nullName, AbstractFacesConfigImpl facesConfigImpl,
                           Node parent) {
        super();
        
        if (parent == null) {
            throw new IllegalArgumentException("parent must be non null");
        }
          
        _name = name;
        _facesConfigImpl = facesConfigImpl;
        _parent = parent; // for ease
        _nullName = nullName;
    }

    /**
     * Every access builds the backing list on first use.
     */
    public int size() {
        _tryCreateList();
        return _list.size();
    }
    
    public Object get(int index) {
        _tryCreateList();

        // Out-of-range indexes throw before the list is read.
        if (index < 0 || index >= _list.size()) {
            throw new IndexOutOfBoundsException("incorrect index passed to ListEntriesList.get()");
        }
        Node node = (Node)_list.get(index);
        // A nullName element has no text, so it is returned as null.
        return NodeHolder.getTextNodeValue(node);
    }
    
    public Object set(int index, Object element) {
        _tryCreateList();

        Object rt;
        
        if (index < 0 || index >= _list.size()) {
            throw new IndexOutOfBoundsException("incorrect index passed to ListEntriesList.set()");
        }
        
        // AbstractList.set always throws UnsupportedOperationException, so an immutable parent
        // stops the call here.
        if (_isImmutable(_parent)) {
            super.set(index, element); // will throw unsupported op exception
        }
        
        // translate into node
        if (element == null) {
            element = _createNullElement();
        } else {
            element = _createWrapper(element);
        }
        if (element == null) {
            throw new IllegalArgumentException("can't set list element to null");
        }
        
        // replaced node is old node
        Node oldNode = (Node)_list.get(index);
        Node newNode = (Node)element;
        
        // The document is changed first, so a DOM failure leaves the list untouched.
        _parent.replaceChild(newNode, oldNode);
        rt = NodeHolder.getTextNodeValue((Node)_list.set(index, element));
        
        return rt; // the old entry's string, as get and remove return it
    }
    
   public void add(int index, Object element) {
        _tryCreateList();
        
        // index equal to size is allowed and appends.
        if (index < 0  || index > _list.size()) {
            throw new IndexOutOfBoundsException("incorrect index passed to ListEntriesList.add()");
        }
        
        // Throws UnsupportedOperationException from AbstractList before anything is changed.
        if (_isImmutable(_parent)) {
            super.set(index, element); // will throw unsupported op exception
        }
        
        // translate into node
        if (element == null) {
            element = _createNullElement();
        } else {
            element = _createWrapper(element);
        }
        if (element == null) {
            throw new IllegalArgumentException("can't add null element to list");
        }
  
        // replaced node is old node, next node is node it gets placed by
        Node newNode = (Node)element;
        // With no following entry the reference node is null, and insertBefore then appends at the
        // end of the parent's children, after any non-list siblings.
        Node oldNode = (index == _list.size()) ? null : (Node)_list.get(index);

        _parent.insertBefore(newNode, oldNode);
        _list.add(index, element);
        if (_propertyChangeSupport != null) {
            // Fires with old size size-1 and new size size, e.g. 2 then 3.
            _propertyChangeSupport.firePropertyChange(PROPERTY_SIZE, _list.size() - 1,
                                                      _list.size());
        }
    }
    
    public Object remove(int index) {
        _tryCreateList();

        if (index < 0 || index >= _list.size()) {
            throw new IndexOutOfBoundsException("incorrect index passed to NamedList.remove()");
        }
        
        if (_isImmutable(_parent)) {
            throw new UnsupportedOperationException();
        }
        
        // Positions in this list differ from child positions, because children that are not list
        // elements are skipped.
        Node oldNode = (Node)_list.remove(index);
        
        _parent.removeChild(oldNode); 
        
        if (_propertyChangeSupport != null) {
            // Old size is size+1, e.g. removing from 3 entries fires 3 then 2.
            _propertyChangeSupport.firePropertyChange(PROPERTY_SIZE, _list.size() + 1,
                                                      _list.size());
        }
        
        return NodeHolder.getTextNodeValue(oldNode); // the old entry in the list
    }
        
    // create a null node wrapper holding no string value
    private Object _createNullElement() {
        return _parent.getOwnerDocument().createElementNS(FacesConfigUtil.getFacesConfigNamespace(_parent.getOwnerDocument()),
                                                          _nullName);
    }

    // create a node with the String object element as its value
    private Node _createWrapper(Object o) {
        if (o == null) {
            return NodeHolder.createNode(_parent, _nullName, null);
        } else {
            return NodeHolder.createNode(_parent, _name, (String)o);
        }
    }
    
    /*
     * the underlying list is initialized lazily -- thus any add, remove
     * get, etc. must first call _tryCreateList()
     * It will not try to create the list again if it already exists
     */
    private void _tryCreateList() {
        // Built only once; later calls reuse the existing list.
        if (_list == null) {
            ArrayList<Object> list = new ArrayList<Object>();

            // scan each child of the parent.  "name" and "nullName" elements
            // are both added as nodes
            _facesConfigImpl.acquireReadLock();
            try {
                NodeList children = _parent.getChildNodes();
                // A null child list is treated as no children.
                int count = children == null ? 0 : children.getLength();
                for (int i = 0; i < count; i++) {
                    Node child = children.item(i);
                    String ns = child.getNamespaceURI();
                    // Accepts the faces-config namespace, an empty namespace, or none at all.
                    boolean nsOk =
                        FacesConfigUtil.getFacesConfigNamespace(child.getOwnerDocument()).equals(ns) ||
                        "".equals(ns) || ns == null;

                    if (child.getNodeType() != Node.ELEMENT_NODE || !(nsOk)) {
                        // we're only interested in element nodes and
                        // elements from the appropriate namespace
                        continue;
                    }
                    // Children named neither _name nor _nullName are skipped and take no list
                    // position.
                    if (child.getLocalName().equals(_name)) {
                        list.add(child);
                    } else if (child.getLocalName().equals(_nullName)) {
                        // A nullName element keeps its place in the order; it reads as null.
                        list.add(child);
                    }
                }
                // Published only when filled, so another thread never sees a partial list.
                _list = list;
            } finally {
                _facesConfigImpl.releaseReadLock();
            }
        }
    }
    
    private boolean _isImmutable(Node parent) {
        return _facesConfigImpl.isImmutable(parent);
    }
        
    private volatile ArrayList _list;
    private final String _name;
    private final String _nullName;
    private final AbstractFacesConfigImpl _facesConfigImpl;
    private final Node _parent;
    
    private PropertyChangeSupport _propertyChangeSupport;
    
    /**
     * Event name fired by add and remove when the entry count changes.
     */
    public static final String PROPERTY_SIZE = "size";
}
