/*
 * Gives a configuration element access to its property children: a list of PropertyImpl wrappers
 * over the property elements, a cache of lookups by property name, and creation of new property
 * elements. The list is held through a SoftReference, so after the garbage collector clears it,
 * the next call rebuilds it from the DOM. Name lookups, misses included, are recorded in a
 * ConcurrentHashMap.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.property.PropertyImpl;

import org.w3c.dom.Node;

public class PropertyHolder
 extends AttributeHolder
{

  public PropertyHolder(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }

  public List getProperties()
  {
    List properties = null;
    
    // The soft reference may have been cleared by the garbage collector, leaving null, in which
    // case a new list is built.
    if (_propertiesRef != null)
    { 
      properties = _propertiesRef.get();
    }
    
    if (properties == null)
    {
      // Wraps each child element named "property" in a PropertyImpl.
      properties = createNameList(_PROPERTY, PropertyImpl.class);
      _propertiesRef = new SoftReference<List>(properties);
    }
    return properties;
  }
  
  public Property getPropertyByName(String propertyName)
  {
    if (propertyName == null)
    {
      throw new IllegalArgumentException("propertyName must be non null");
    }
    // A hit may be a Property or the _DUMMY marker, which records an earlier failed search.
    Object value = _propertiesByName.get(propertyName);
    if (value == null)
    {
      List list = getProperties();  
      for (Iterator iterator = list.iterator(); iterator.hasNext(); ) 
      {
        Property property = (Property) iterator.next();
        
        // Linear scan in list order; the first property whose name matches wins.
        if (propertyName.equals(property.getPropertyName()))
        {
          value = property;
          break;
        }
      }
      if (value == null)
      {
        // A miss is stored as the _DUMMY marker because ConcurrentHashMap does not accept null
        // values; later calls for the same name then return null without scanning.
        value = _DUMMY;
      }
      _propertiesByName.put(propertyName, value);
    }
    // The marker is compared by identity.
    return value == _DUMMY ? null : (Property) value;
  }
                          
  //====================================================================================================================
  public Property createProperty(String propertyName, String propertyClass)
  {
    Node node = PropertyImpl.createPropertyNode(getNode(),  getXmlKey(), propertyName, propertyClass, getFacesConfigImpl());
    _propertiesByName.remove(propertyName);
    // The new node's key is derived from this holder's key and the node's namespace and local
    // name.
    XmlKey xmlKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), 
                                                        QualifiedName.getQualifiedName(node.getNamespaceURI(),
                                                                                       node.getLocalName()));
    return new PropertyImpl(getFacesConfigImpl(), node, xmlKey);
  }
  
  //====================================================================================================================
  private SoftReference<List> _propertiesRef;
  /**
   * Entries stay for the life of this holder, except that createProperty drops the entry for its
   * name, so a cached miss does not hide the new property.
   */
  private final Map _propertiesByName = new ConcurrentHashMap();
  private final static String _PROPERTY = "property";
}
