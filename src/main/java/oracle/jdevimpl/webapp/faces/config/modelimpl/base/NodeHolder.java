/*
 * Wraps one DOM node of a faces-config document together with the config model that owns it and
 * the node's XmlKey, and reads and edits the node's text, attributes and named children. Static
 * helpers do the raw DOM work and the instance methods wrap them. Readers run under the model's
 * read lock, and each instance mutator except addChild first asks the model whether the node is
 * immutable and throws UnsupportedOperationException if so. Child lookups try the faces-config
 * namespace, the empty namespace and no namespace, in that order. The holder also builds NamedList
 * views over its node's children.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.metadata.XmlKey;
import oracle.ide.util.Assert;
import oracle.jdeveloper.faces.model.base.MutableObject;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class NodeHolder implements MutableObject
{
  /**
   * Local name that marks a placeholder element; NamedList.set and add replace holders with this
   * name by a new element named by the list's dummy name.
   */
  protected static final String DUMMY = "dummy";
  
  //====================================================================================================================
  /**
   * Get text inside the given element.  If there is no text child node
   * or the text child node does not return a value for getNodeValue, 
   * then will just return null.
   */
  public static final String getTextNodeValue(NodeHolder holder)
  {
    // This static form takes no read lock; the instance getTextNodeValue wraps it in one.
    Node node = holder.getNode();
    return getTextNodeValue(node);
  }

  //====================================================================================================================
  public static final String getTextNodeValue(Node node)
  {
    // Returns the first text or CDATA child whose trimmed value is not empty, in trimmed form,
    // skipping whitespace-only ones. Example: children "\n  " then " abc " give "abc".
    if (node.hasChildNodes())
    {
      NodeList children = node.getChildNodes();
      for (int i = 0; i < children.getLength(); i++)
      {
        Node child = children.item(i);
        
        if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE)
        {
          String text = child.getNodeValue();
          if (text != null)
          {
            text = text.trim();
          }
          if (!"".equals(text))
          {
            return text;
          }
        }
      }
    }
    return null;
  }

  //====================================================================================================================
  /**
   * Sets the element's text value.  If there is an existing
   * text or CDATA node, it just changes the value there.  Otherwise, it 
   * creates a new text node.
   */
  public static final void setTextNodeValue(NodeHolder holder, String value)
  {
    // The mutability check is made here, so only this NodeHolder overload is guarded; the Node
    // overload below applies the change directly.
    if (!holder.isMutable())
    {
      throw new UnsupportedOperationException(holder.toString() + " is not modifable");
    }
    
    Node node = holder.getNode();
    // remove is true, so a blank value detaches the holder's own element from its parent instead
    // of clearing its text.
    setTextNodeValue(node, value, true);
  }

  //====================================================================================================================
  public static final void setTextNodeValue(Node node, String value, boolean remove)
  {
    // Blank means null or whitespace only, per isEmpty. With remove set, a blank value removes the
    // given node itself from its parent, e.g. setTextNodeValue(elem, "  ", true) detaches elem; a
    // node without a parent is left as it is.
    boolean removeIfEmpty = isEmpty(value);
      
    if (removeIfEmpty && remove)
    {
      if (node.getParentNode() != null)
      {
        node.getParentNode().removeChild(node);
      }
    }
    else
    {
      Node textNode = null;
  
      // Only the first text or CDATA child is updated; any further ones keep their old values.
      if (node.hasChildNodes())          
      {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
          Node child = children.item(i);
          if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE)
          {
            textNode = child;
            break;
          }
        }
      }
      // When there is no text or CDATA child, a new text node is appended after the element's
      // existing children.
      if (textNode == null)
      {
        textNode = node.getOwnerDocument().createTextNode(value);
        node.appendChild(textNode);
      }
      textNode.setNodeValue(value);
    }
  }

  //====================================================================================================================
  public static void setNamedChildValue(Node parent, String childName, String childValue, AbstractFacesConfigImpl facesConfigImpl)
  {
    // Passes a null parent key through to insertChild for when a new child is needed.
    setNamedChildValue(facesConfigImpl, parent, null, childName, childValue);
  }

  //====================================================================================================================
  public static void setNamedChildValue(AbstractFacesConfigImpl facesConfigImpl, Node parent, XmlKey parentKey, String childName, String childValue)
  {
    // Removal of blank values is on by default.
    setNamedChildValue(facesConfigImpl, parent, parentKey, childName, childValue, true);
  }

  //====================================================================================================================
  public static void setNamedChildValue(AbstractFacesConfigImpl facesConfigImpl, Node parent, XmlKey parentKey, String childName, String childValue, boolean removeIfEmpty)
  {
    // The child is looked up first in the faces-config namespace, then in the empty namespace,
    // then in no namespace; the first match wins.
    Node child = DomUtils.getNamedChild(parent, FacesConfigUtil.getFacesConfigNamespace(parent.getOwnerDocument()), childName);
    boolean remove;

    if (removeIfEmpty)
    {
      remove = isEmpty(childValue); 
    }
    else
    {
      remove = false;
    }

    if (child == null)
    {
      child = DomUtils.getNamedChild(parent, "", childName);
    }

    if (child == null)
    {
      child = DomUtils.getNamedChild(parent, null, childName);
    }

    // There are three outcomes. With no child and a value to keep, a child is created and inserted
    // through the config model. An existing child gets its text set, or is removed when the value
    // is blank and removal is on. With no child, a blank value and removal on, nothing changes.
    // Example: value "" with removeIfEmpty true deletes an existing child.
    if (child == null && !remove)
    {
      child = createNode(parent, childName, childValue);
      facesConfigImpl.insertChild(child, null, parent, parentKey);
    }
    else if (child != null)
    {
      // Passing remove lets a blank value take out the whole child element.
      setTextNodeValue(child, childValue, remove);
    }
  }

  //====================================================================================================================
  public static Node createNode(Node parent, String elementName, String textValue)
  {
    // The element uses the faces-config namespace FacesConfigUtil reports for the owner document,
    // so new children share the namespace of the lookups above.
    Element element = parent.getOwnerDocument().createElementNS(FacesConfigUtil.getFacesConfigNamespace(parent.getOwnerDocument()), elementName);
    // Text is added only when the value is non-null and non-empty; unlike isEmpty this check does
    // not trim, so " " still gets a text node.
    if (textValue != null && !"".equals(textValue))
    {
      Text text = parent.getOwnerDocument().createTextNode(textValue);
      element.appendChild(text);
    }
    return element;
  }

  //====================================================================================================================
  public static final boolean isEmpty(String s)
  {
    // Example: null, "" and "  " are empty; " a " is not.
    return s == null || "".equals(s.trim());
  }

  //====================================================================================================================
  public NodeHolder(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    // Both the model and the node are required; the XmlKey may be null, and equals treats two null
    // keys as equal.
    if (facesConfigImpl == null)
    {
      throw new IllegalArgumentException("facesConfigImpl can not be null");  
    }
    
    if (node == null)
    {
      throw new IllegalArgumentException("NodeHolder node can not be null");
    }
    
    _facesConfigImpl = facesConfigImpl;
    _node = node;
    _xmlKey = xmlKey;
  }

  //====================================================================================================================
  public boolean isMutable()
  {
    _acquireReadLock();
    
    try
    {
      // Mutability is decided by the config model for this node, read under its read lock.
      return !getFacesConfigImpl().isImmutable(getNode());
    }
    finally
    {
      _releaseReadLock();
    }
  }
  
  //====================================================================================================================
  /**
   * Get text inside the given element.  If there is no text child node
   * or the text child node does not return a value for getNodeValue, 
   * then will just return null.
   */
  public String getTextNodeValue()
  {
    _acquireReadLock();
    
    try
    {
      return getTextNodeValue(this);
    }
    finally
    {
      _releaseReadLock();
    }
  }

  //====================================================================================================================
  /**
   * Sets the element's text value.  If there is an existing
   * text or CDATA node, it just changes the value there.  Otherwise, it 
   * creates a new text node.
   */
  public void setTextNodeValue(String value)
  {
    setTextNodeValue(this, value);
  }

  //====================================================================================================================
  /**
   * Get text value of the named child node.
   */
  public String getNamedChildValue(String childName)
  {
    _acquireReadLock();
    
    try
    {
      Node child = findNodeByName(childName);

      // Returns null when no matching child exists, or when the child has no non-blank text.
      if (child == null)
      {
        return null;
      }

      return getTextNodeValue(child);
    }
    finally
    {
      _releaseReadLock();
    }
  }

  //====================================================================================================================
  /**
   * Sets the named child's text value.  If the child doesn't 
   * already exist, a new child will be added.  If there is an existing
   * text node for the child, it just changes the value there.  Otherwise, 
   * it creates a new text node. Reports an error if you try to 
   * set a required child to an empty string.
   */
  public void setNamedChildValue(String childName, String childValue)
  {
    if (!isMutable())
    {
      throw new UnsupportedOperationException(toString() + " is not mutable");
    }
    try
    {
      // isRequired returns false in this class, so the empty-value check takes effect only in a
      // subclass that overrides it.
      if (isRequired(childName))
      {
        if (isEmpty(childValue))
        {
          throw new IllegalArgumentException(childName + " cannot contain an empty string");
        }
      }
    }
    catch (Exception ex)
    {
      Assert.printStackTrace(ex);
    }
    
    Node node = getNode();
    // Delegates with removal on, so a blank value deletes the named child.
    setNamedChildValue(getFacesConfigImpl(), node, getXmlKey(), childName, childValue);
  }

  //====================================================================================================================
  /**
   * Sets the named child's text value.  If the child doesn't 
   * already exist, a new child will be added.  If there is an existing
   * text node for the child, it just changes the value there.  Otherwise, 
   * it creates a new text node.
   */
  public void setNamedChildValue(String childName, String childValue, boolean removeIfEmpty)
  {
    if (!isMutable())
    {
      throw new UnsupportedOperationException(toString() + " is not mutable");
    }
    Node node = getNode();
    // With removeIfEmpty false, a blank value is written as text and the child is kept or created.
    setNamedChildValue(getFacesConfigImpl(), node, getXmlKey(), childName, childValue, removeIfEmpty);
  }

  //====================================================================================================================
  public String getAttributeValue(String attribute)
  {
    _acquireReadLock();
    
    try
    {
      Node node = getNode();

      if (node == null)
      {
        return null;
      }
      
      // Returns null for a node without attributes or without the named one; the lookup is by
      // plain name, not by namespace.
      if (!node.hasAttributes())
      {
        return null;
      }
      
      Node attributeNode = node.getAttributes().getNamedItem(attribute);

      return attributeNode == null ? null : attributeNode.getNodeValue();
    }
    finally
    {
      _releaseReadLock();
    }
  }

  //====================================================================================================================
  public void setAttributeValue(String attribute, String value)
  {
    if (!isMutable())
    {
      throw new UnsupportedOperationException(toString() + " is not mutable");
    }
    
    Node node = getNode();

    // Only element nodes carry attributes here; for any other node type the call does nothing.
    if (node.getNodeType() == Node.ELEMENT_NODE)
    {
      Element element = (Element)node;
      element.setAttribute(attribute, value);
    }
  }

  //====================================================================================================================
  public void removeAttribute(String attribute)
  {
    if (!isMutable())
    {
      throw new UnsupportedOperationException(toString() + " is not mutable");

    }
    Node node = getNode();

    if (node.getNodeType() == Node.ELEMENT_NODE)
    {
      Element element = (Element)node;
      element.removeAttribute(attribute);
    }
  }

  //====================================================================================================================
  public Node findNodeByName(String name)
  {
    _acquireReadLock();
    
    try
    {
      // The lookup order is the faces-config namespace, the empty namespace, then no namespace,
      // matching the static setNamedChildValue.
      Node node = DomUtils.getNamedChild(getNode(), getFacesConfigNamespace(), name);

      if (node != null)
      {
        return node;
      }

      node = DomUtils.getNamedChild(getNode(), "", name);
      
      if (node != null)
      {
        return node;
      }

      return DomUtils.getNamedChild(getNode(), null, name);
    }
    finally
    {
      _releaseReadLock();
    }    
  }
  
  //====================================================================================================================
  public void removeChild(String name)
  {
    if (!isMutable())
    {
      throw new UnsupportedOperationException(toString() + " is not mutable");
    }
    Node node = getNode();
    // Only the first child found by findNodeByName is removed; nothing happens if there is none.
    Node child = findNodeByName(name);
    if (child != null)
    {

      node.removeChild(child);
    }
  }

  //====================================================================================================================
  public void addChild(String name, String value)
  {
    Node node = getNode();
    Node toAdd = createNode(name, value);
    // Inserted through the config model with a null reference node and no parent key.
    getFacesConfigImpl().insertChild(toAdd, null, node);
  }

  //====================================================================================================================
  public Node createNode(String elementName, String textValue)
  {
    Node node = getNode();
    return createNode(node, elementName, textValue);
  }

  //====================================================================================================================
  public List createNameList(String name, Class type)
  {
    // Each call builds a new NamedList whose wrappers are read afresh from the DOM on first
    // access, so callers that want reuse must keep the list, as PropertyHolder does.
    return new NamedList(name, type, getFacesConfigImpl(), getNode(), getXmlKey());
  }
  
  //====================================================================================================================
  public List createNameList(Map<String, Class> nameClassMap)
  {
    return new NamedList(nameClassMap, getFacesConfigImpl(), getNode(), getXmlKey());
  }

  //===================================================================================================================
  public List createNameListWithDummy(String name, Class type, String dummyName)
  {
    // The dummy name is the element name NamedList gives to the placeholder holders it converts.
    return new NamedList(name, type, getFacesConfigImpl(), getNode(), getXmlKey(), dummyName);
  }

  //====================================================================================================================
  public String toString()
  {
    // Used in the exception messages of the mutators.
    return DomUtils.getLocalName(getNode());
  }

  //===================================================================================================================
  public URL getOwningUrl()
  {
    return getFacesConfigImpl().getOwningUrl();
  }
  
  //====================================================================================================================
  public final AbstractFacesConfigImpl getFacesConfigImpl()
  {
    return _facesConfigImpl;
  }

  //====================================================================================================================
  public final Node getNode()
  {
    return _node;
  }

  //====================================================================================================================
  protected XmlKey getXmlKey()
  {
    return _xmlKey;
  }

  //====================================================================================================================
  protected boolean isRequired(String element)
  {
    // Says by default that no child is required; setNamedChildValue consults it before writing.
    return false;
  }

  //====================================================================================================================
  private void _acquireReadLock()
  {
    // Callers pair every acquire with a release in a finally block.
    getFacesConfigImpl().acquireReadLock();
  }
  
  //====================================================================================================================
  private void _releaseReadLock()
  {
    getFacesConfigImpl().releaseReadLock();
  }
  
  //====================================================================================================================
  protected final String getFacesConfigNamespace()
  {
    // The namespace is looked up from the owner document on each call rather than stored.
    Document doc = getNode().getOwnerDocument();
    return FacesConfigUtil.getFacesConfigNamespace(doc);
  }

  //=====================================================================================================================
  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }

    if (!(obj instanceof NodeHolder))
    {
      return false;
    }
    NodeHolder nodeHolder = (NodeHolder)obj;

    // Keys are compared with Objects.equals, so two null keys match.
    if (!Objects.equals(getXmlKey(), nodeHolder.getXmlKey()))
    {
      return false;
    }

    // Nodes are compared by DOM identity rather than content, so two holders over equal but
    // distinct elements are unequal.
    if (!getNode().isSameNode(nodeHolder.getNode()))
    {
      return false;
    }

    return true;
  }

  //=====================================================================================================================
  public int hashCode()
  {
    // Equal holders wrap the same node, so the node's hash agrees with equals.
    return getNode().hashCode();
  }
  
  //====================================================================================================================
  private final AbstractFacesConfigImpl _facesConfigImpl;
  private final Node _node;
  private final XmlKey _xmlKey;
}
