package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.attribute.AttributeImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ToolInfoImpl;

import org.w3c.dom.Node;

/**
 * Holder whose element has repeated attribute children, exposed both as a list and by name.
 */
public class AttributeHolder
 extends ToolInfoImpl
{

  public AttributeHolder(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }

  public List getAttributes()
  {
    List attributes = null;

    // Held softly like the property list, so a later call may rebuild it from the DOM.
    if (_attributesRef != null)
    {
      attributes = _attributesRef.get();
    }

    if (attributes == null)
    {
      attributes = createNameList(_ATTRIBUTE, AttributeImpl.class);
      _attributesRef = new SoftReference<List>(attributes);
    }
    return attributes;
  }

  public Attribute getAttributeByName(String attributeName)
  {
    if (attributeName == null)
    {
      throw new IllegalArgumentException("attributeName must be non null");
    }
    // Misses are cached as the _DUMMY sentinel, since ConcurrentHashMap does not accept null
    // values.
    Object value = _attributesByName.get(attributeName);
    if (value == null)
    {
      List list = getAttributes();
      for (Iterator iterator = list.iterator(); iterator.hasNext(); )
      {
        Attribute attribute = (Attribute) iterator.next();

        if (attributeName.equals(attribute.getAttributeName()))
        {
          value = attribute;
          break;
        }
      }
      if (value == null)
      {
        value = _DUMMY;
      }
      _attributesByName.put(attributeName, value);
    }
    return value == _DUMMY ? null : (Attribute) value;
  }

  //====================================================================================================================
  /**
   * Miss marker for the by-name caches, shared with PropertyHolder and compared by identity.
   */
  Object _DUMMY = new Object();
  private SoftReference<List> _attributesRef;
  private final Map _attributesByName = new ConcurrentHashMap();
  private final static String _ATTRIBUTE = "attribute";
}
