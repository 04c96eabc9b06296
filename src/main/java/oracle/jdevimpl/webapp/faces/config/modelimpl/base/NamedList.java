/*
 * Presents the children of one DOM element as a java.util.List of wrapper objects, so that list
 * edits are written straight into the XML while the children keep their document order. The
 * wrappers are built by reflection through a public (AbstractFacesConfigImpl, Node, XmlKey)
 * constructor: either one type for every child, or one type per element local name. The backing
 * ArrayList is filled lazily on first access by scanning the parent's children. After that, set,
 * add and remove update the ArrayList and the DOM together, and listeners registered for
 * PROPERTY_SIZE hear each add and remove.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.Constructor;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;

import org.w3c.dom.Node;

/**
 *  Implementation of list that manages insertion, deletion and retrieval wherein
 *  it must preserve xml elements order.  This implementation represents a read-write
 *  collection and will add, delete, update in the DOM model
 */
public class NamedList
 extends AbstractList
{
  /**
   * Property name used for the size events fired by add and remove; the old and new values are the
   * list sizes before and after the change.
   */
  public static final String PROPERTY_SIZE = "size";
  
  //==============================================================================================
  /**
   *  NamedList constructor. Use this if the parent's list will
   *  only have a single type of child
   *
   *  @param name the name of the expected child elements
   *  @param type the kind of elements expected
   *  @param parent the parent from which the DOM element will be inserted
   */
  public NamedList(String name, Class type, AbstractFacesConfigImpl facesConfigImpl, Node parent, XmlKey parentXmlKey)
  {
    // Delegates with no dummy element name.
    this(name, type, facesConfigImpl, parent, parentXmlKey, null);
  }
 
  //==============================================================================================
  /**
   *  NamedList constructor. Use this if the parent's list will
   *  only have a single type of child
   *
   *  @param name the name of the expected child elements
   *  @param type the kind of elements expected
   *  @param parent the parent from which the DOM element will be inserted
   */
  public NamedList(String name, Class type, AbstractFacesConfigImpl facesConfigImpl, Node parent, XmlKey parentXmlKey, String dummyName)
  {
    // The parent is checked first because every later list operation reads or edits its children.
    if (parent == null)
    {
      throw new IllegalArgumentException("parent must be non null");
    }
    _name = name;
    _type = type;
    // Single-type mode: _name and _type are set and the name map stays null, and the null
    // _constructorMap tells later code to use _constructor.
    _nameTypeMap = null;
    _facesConfigImpl = facesConfigImpl;
    _parent = parent;
    _parentXmlKey = parentXmlKey;
    _dummyName = dummyName;
    _constructorMap = null;
    
    try
    {
      Class[] constructorArgs = {AbstractFacesConfigImpl.class, Node.class, XmlKey.class};
      // getConstructor finds only public constructors, so the type needs a public constructor
      // taking exactly these three parameter types; a missing one, or a null type, ends in the
      // IllegalArgumentException below.
      _constructor = type.getConstructor(constructorArgs);
    }
    catch (Exception e)
    {
      throw new IllegalArgumentException("class " + type + " must have a standard constructor");
    }  
  }

  //==============================================================================================
  /**
   *  NamedList constructor. Use this if the parent's list will
   *  have a mix of types of elements.
   *
   *  @param nameClassMap a map indicating the type of each expected child element
   *  @param parent the parent from which the DOM elements will be inserted
   */
  public NamedList(Map<String, Class> nameClassMap, AbstractFacesConfigImpl facesConfigImpl, Node parent, XmlKey parentXmlKey)
  {
    // Delegates with no dummy element name.
    this(nameClassMap, facesConfigImpl, parent, parentXmlKey, null);
  }

  //==============================================================================================
  /**
   *  NamedList constructor. Use this if the parent's list will
   *  have a mix of types of elements.
   *
   *  @param nameTypeMap a map indicating the type of each expected child element
   *  @param parent the parent from which the DOM elements will be inserted
   */
  public NamedList(Map<String, Class> nameTypeMap, AbstractFacesConfigImpl facesConfigImpl, Node parent, XmlKey parentXmlKey, String dummyName)
  {
    if (parent == null)
    {
      throw new IllegalArgumentException("parent must be non null");
    }
    // Mixed mode: _name and _type stay null, which is how set, add and _tryCreateList know to
    // consult the map instead.
    _name = null;
    _type = null;
    _nameTypeMap = nameTypeMap;
    _facesConfigImpl = facesConfigImpl;
    _parent = parent;
    _parentXmlKey = parentXmlKey;
    _dummyName =  dummyName;
    
    try
    {
      Class[] constructorArgs = {AbstractFacesConfigImpl.class, Node.class, XmlKey.class};
      _constructorMap = new HashMap<String, Constructor>();
      
      // A constructor is resolved for every entry up front, so a single type without the standard
      // constructor rejects the whole map; a null map also ends in the IllegalArgumentException
      // below.
      for (String name : nameTypeMap.keySet())
      {
        Class type = nameTypeMap.get(name);

        Constructor constructor = type.getConstructor(constructorArgs);
        _constructorMap.put(name, constructor);
      }
      _constructor = null;
    }
    catch (Exception e)
    {
      throw new IllegalArgumentException("class  must have a standard constructor");
    }  
  }

  //===============================================================================
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    // The support object is created only when the first listener arrives; add and remove test it
    // for null before firing.
    if (_propertyChangeSupport == null)
    {
      _propertyChangeSupport = new PropertyChangeSupport(this);
    }
    _propertyChangeSupport.addPropertyChangeListener(listener);
  }

  //===============================================================================
  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    // Removing before any listener was added does nothing.
    if (_propertyChangeSupport != null)
    {
      _propertyChangeSupport.removePropertyChangeListener(listener);
    }
  }
  
  //==============================================================================================
  public int size()
  {
    // Triggers the lazy DOM scan, so the first size call can be the one that builds all the
    // wrappers.
    _tryCreateList();
    return _list.size();
  }
                                  
  //==============================================================================================                                
  public Object get(int index)
  {
    _tryCreateList();
    if (index < 0 || index >= _list.size())
    {
      throw new IndexOutOfBoundsException("incorrect index passed to NamedList.get()");
    }

    return _list.get(index);
  }  

  //==============================================================================================
  public Object set(int index, Object element)
  {
    _tryCreateList();
    if (index < 0 || index >= _list.size())
    {
      throw new IndexOutOfBoundsException("incorrect index passed to NamedList.set()");
    }
 
    // AbstractList.set always throws UnsupportedOperationException, so when the parent is
    // immutable the call ends here.
    if (_isImmutable(_parent))
    {
      super.set(index, element);
    }

    if (element == null)
    {
      throw new IllegalArgumentException("can't set list element to null");
    }

    // In mixed mode the element must be an instance of at least one mapped type; it does not have
    // to match the type mapped to its own element name.
    if (_type == null)
    {
      boolean isAssignableFrom = false;
      for (Class type : _nameTypeMap.values())
      {
        if (type.isInstance(element))
        {
          isAssignableFrom = true;
          break;
        }
      }
      if (!isAssignableFrom)
      {
        throw new IllegalArgumentException("wrong type being added to the array");
      }
    }
    else
    {
      if (!_type.isInstance(element))
      {
        throw new IllegalArgumentException("wrong type being added to the array");
      }
    }
    
    // The old wrapper is read before any change so that its node can be the one replaced in the
    // DOM.
    NodeHolder oldNode = (NodeHolder) this.get(index);
    NodeHolder newNode = (NodeHolder) element;

    // A holder whose element has the DUMMY local name is a placeholder: it is swapped for a new
    // element named by this list's dummy name carrying the same text, and that new wrapper is what
    // gets stored.
    if (NodeHolder.DUMMY.equals(DomUtils.getLocalName(newNode.getNode())))
    {
      newNode = (NodeHolder) _convertDummy(newNode);
      element = newNode;
    }
    // replaceChild puts the new node at the old node's position, so document order and list order
    // stay aligned; the size does not change, so no size event is fired.
    _parent.replaceChild(newNode.getNode(), oldNode.getNode());
    return _list.set(index, element); 
  }

  //==============================================================================================
  public void add(int index, Object element)
  {
    _tryCreateList();
    // Unlike the other index checks, index may equal the size, which appends at the end.
    if (index < 0 || index > _list.size())
    {
      throw new IndexOutOfBoundsException("incorrect index passed to NamedList.add()");
    }
 
    // As in set, super.set throws UnsupportedOperationException, so an immutable parent stops the
    // add here.
    if (_isImmutable(_parent))
    {
      super.set(index, element);
    }

    if (element == null)
    {
      throw new IllegalArgumentException("can't add null element to list");
    }
    
    if (_type == null)
    {
      boolean isAssignableFrom = false;
      for (Class type : _nameTypeMap.values())
      {
        if (type.isInstance(element))
        {
          isAssignableFrom = true;
          break;
        }
      }
      if (!isAssignableFrom)
      {
        throw new IllegalArgumentException("wrong type being added to the array");
      }
    }
    else
    {
      if (!_type.isInstance(element))
      {
        throw new IllegalArgumentException("wrong type being added to the array");
      }
    }

    NodeHolder newNode = (NodeHolder) element;

    if (NodeHolder.DUMMY.equals(DomUtils.getLocalName(newNode.getNode())))
    {
      newNode = (NodeHolder) _convertDummy(newNode);
      element = newNode;
    }
    
    Node parent = _parent;
    // The node now at index is handed to insertChild as the reference node, or null when
    // appending; the check avoids get(index), which throws when index equals the size. Example:
    // with three items, add(1, x) passes item 1's node and add(3, x) passes null.
    Node oldNode = index == _list.size() ? null : ((NodeHolder) get(index)).getNode();
    
    // The DOM is changed before the list, so if insertChild throws the list is left untouched.
    _facesConfigImpl.insertChild(newNode.getNode(), oldNode, parent);
    _list.add(index, element);

    if (_propertyChangeSupport != null)
    {
      // The old value is the size minus one, e.g. growing from 3 to 4 items fires (3, 4).
      _propertyChangeSupport.firePropertyChange(PROPERTY_SIZE, _list.size()-1, _list.size());
    }
  }

  //==============================================================================================
  public Object remove(int index)
  {
    _tryCreateList();
    if (index < 0 || index >= _list.size())
    {
      throw new IndexOutOfBoundsException("incorrect index passed to NamedList.remove()");
    }

    // Unlike set and add, an immutable parent is rejected here with an explicit
    // UnsupportedOperationException.
    if (_isImmutable(_parent))
    {
      throw new UnsupportedOperationException();
    }

    // The wrapper is taken out of the list first, and its node is then detached from the parent.
    NodeHolder oldNode = (NodeHolder) _list.remove(index);
    _parent.removeChild(oldNode.getNode());

    if (_propertyChangeSupport != null)
    {
      // Fired with the sizes before and after, e.g. (3, 2) when one of three items is removed.
      _propertyChangeSupport.firePropertyChange(PROPERTY_SIZE, _list.size()+1, _list.size()); 
    }
    return oldNode;
  }

  //==============================================================================================
  private Object _convertDummy(NodeHolder holder)
  {
    // Builds a new element in the parent's document, using the namespace FacesConfigUtil reports
    // for that document and the list's dummy name as the local name.
    Node node = _parent.getOwnerDocument().createElementNS(FacesConfigUtil.getFacesConfigNamespace(_parent.getOwnerDocument()), _dummyName);
    // Copies the placeholder's trimmed text, e.g. " Foo " becomes "Foo"; blank text leaves the new
    // element without text, because it has no parent yet for setTextNodeValue to remove it from.
    NodeHolder.setTextNodeValue(node, holder.getTextNodeValue(), true);

    // The key is built directly from the element's name rather than derived from the parent key.
    XmlKey xmlKey = ImmutableXmlKey.createElementKey(node.getNamespaceURI(), node.getLocalName());

    Object[] args = {_facesConfigImpl, node, xmlKey};
    try
    {
      if (_constructor != null)
      {
        return _constructor.newInstance(args);
      }
      else
      {
        // In mixed mode the constructor is looked up by the dummy name, so that name has to be a
        // key of the type map.
        return _constructorMap.get(node.getLocalName()).newInstance(args);
      }
    }
    catch (Exception e)
    {
      // Any construction failure is printed and null is returned to the caller.
      e.printStackTrace();
      return null;
    }
  }
  
  //==============================================================================================
  private void _tryCreateList()
  {
    // Built only once: after that, every change must go through this list, because the DOM is not
    // rescanned to pick up children added or removed elsewhere.
    if (_list == null)
    {
      _list = new ArrayList();
      for (Node child = _parent.getFirstChild(); 
           child != null;
           child = child.getNextSibling())
      {
        String ns = child.getNamespaceURI();
        
        // Only element children in the faces-config namespace or in no namespace (null or empty
        // URI) qualify; text, comments and foreign-namespace elements are skipped.
        if (child.getNodeType() == Node.ELEMENT_NODE && 
            (FacesConfigUtil.getFacesConfigNamespace(child.getOwnerDocument()).equals(ns) || "".equals(ns) || ns == null))
        {
          boolean localNameEqualsName = false;

          if (_name != null)
          {
            localNameEqualsName = child.getLocalName().equals(_name);
          }
          else
          {
            // In mixed mode, any local name that is a key of the type map matches.
            localNameEqualsName = _nameTypeMap.keySet().contains(child.getLocalName());
          }

          if (localNameEqualsName)
          {
            XmlKey xmlKey;
            try
            {
              // The child's key is derived from the parent key when the config model supports
              // that; otherwise a plain element key from the child's namespace and local name is
              // used.
              xmlKey = _facesConfigImpl.getDerivedXmlKey(_parentXmlKey, QualifiedName.getQualifiedName(child.getNamespaceURI(), child.getLocalName()));
            }
            catch (UnsupportedOperationException usex)
            {
              xmlKey = ImmutableXmlKey.createElementKey(child.getNamespaceURI(), child.getLocalName());
            }
            Object[] args = {_facesConfigImpl, 
                             child, 
                             xmlKey};
            try 
            {
              Object newObject;

              if (_constructor != null)
              {
                newObject = _constructor.newInstance(args);
              }
              else
              {
                // The wrapper class to build is chosen by the child's local name.
                newObject = _constructorMap.get(child.getLocalName()).newInstance(args);
              }
              _list.add(newObject);
            }
            catch (Exception e)
            {
              // A child whose wrapper cannot be built is reported on standard output and left out,
              // so the list indexes skip it.
              System.out.println("couldn't add child " + child);
            }
          }
        }
      }
    }
  }

  //==============================================================================================  
  private boolean _isImmutable(Node parent)
  {
    return _facesConfigImpl.isImmutable(parent);
  }
  
  //==============================================================================================
  private final String _name;
  /**
   * Lazily built wrappers, in the same order as the matching DOM children; null until
   * _tryCreateList runs.
   */
  private ArrayList _list;
  private final Class _type;
  /**
   * Only one mode is set: _name and _type for a single child type, or _nameTypeMap for several.
   */
  private final Map<String, Class> _nameTypeMap;
  private final AbstractFacesConfigImpl _facesConfigImpl;
  private final Node _parent;
  private final XmlKey _parentXmlKey;
  /**
   * Local name given to elements created from placeholder holders; null when the list is built by
   * a constructor without it.
   */
  private final String _dummyName;
  /**
   * Set in single-type mode and null in mixed mode, where _constructorMap is used instead.
   */
  private final Constructor _constructor;
  private final Map<String, Constructor> _constructorMap;
  /**
   * Null until the first listener is added.
   */
  private PropertyChangeSupport _propertyChangeSupport;

  private static final String _DUMMY = "dummy";
}
