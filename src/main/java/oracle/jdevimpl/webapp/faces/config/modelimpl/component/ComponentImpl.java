/*
 * Edits a component element in a faces-config DOM. Type and class are named child elements, read
 * and written through PropertyHolder. The facet and extension wrapper lists are built lazily and
 * held through SoftReferences, so they are rebuilt after collection. Facet lookups by name go
 * through a ConcurrentHashMap layered on the facet list. Each factory creates a child node and
 * wraps it with an XmlKey derived from this component's key and the child's qualified name.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.component;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.component.ComponentExtension;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.FacetHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.PropertyHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.facet.FacetImpl;

import org.w3c.dom.Node;

@SuppressWarnings("oracle.jdeveloper.java.nullable-field-not-initialized")
public class ComponentImpl
  extends PropertyHolder 
  implements Component, FacetHolder
{
  
  private final static String _COMPONENT = "component";
  private final static String _TYPE = "component-type";
  private final static String _CLASS = "component-class";
  private final static String _FACET = "facet";
  final static String __EXT = "component-extension";
  
  /**
   * Creates an unattached component element in the parent document's faces-config namespace. Its
   * key is derived before the type and class children are set, because setNamedChildValue takes
   * the new element's own key.
   */
  public static final Node createComponentNode(Node parent,
                                               XmlKey xmlKey,
                                               String type,
                                               String className,
                                               AbstractFacesConfigImpl facesConfigImpl)
  {
    Node n = parent.getOwnerDocument().createElementNS(FacesConfigUtil.getFacesConfigNamespace(parent.getOwnerDocument()), _COMPONENT);
    XmlKey nKey = facesConfigImpl.getDerivedXmlKey(xmlKey, DomUtils.getQualifiedName(n));
    setNamedChildValue(facesConfigImpl, n, nKey, _TYPE, type, false);
    setNamedChildValue(facesConfigImpl, n, nKey, _CLASS, className, false);
    return n;
  }


  public ComponentImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    super(facesConfigImpl,node, xmlKey);
  }

  public String getComponentType()
  {
    return getNamedChildValue(_TYPE);
  }

  public void setComponentType(String type)
  {
    setNamedChildValue(_TYPE, type);
  }

  public String getComponentClass()
  {
    return getNamedChildValue(_CLASS);
  }

  public void setComponentClass(String className)
  {
    setNamedChildValue(_CLASS, className);
  }

  /**
   * Reuses the softly held list while it is reachable; otherwise createNameList wraps the facet
   * children as FacetImpl objects and the new list is cached.
   */
  public List getFacets()
  {
    List facets = null;
    if (ref_facets != null)
    {
      facets = ref_facets.get();
    }
    if (facets == null)
    {
      facets = createNameList(_FACET, FacetImpl.class);
      ref_facets = new SoftReference(facets);
    }
    return facets;
  }


  /**
   * Lookups are cached per name. A cached miss is scanned for again, so a facet added since is
   * found. A null name throws IllegalArgumentException.
   */
  public Facet getFacetByName(String facetName)
  {
    if (facetName == null)
    {
      throw new IllegalArgumentException("facetName must be non null");
    }
    // Entries hold the Facet found or _DUMMY for a name that had no match, because
    // ConcurrentHashMap cannot store null. Example: with no "header" facet, the first call stores
    // _DUMMY and returns null. Once a facet is found, later calls return it straight from the map
    // without reading getFacets.
    Object o = _facetsByName.get(facetName);
    if (o == null || o == _DUMMY)
    {
      List l = getFacets();
      for (Iterator i = l.iterator(); i.hasNext(); )
      {
        Facet f = (Facet)i.next();
        if (facetName.equals(f.getFacetName()))
        {
          o = f;
          break;
        }
      }
      if (o == null)
      {
        o = _DUMMY;
      }
      _facetsByName.put(facetName, o);
    }
    return (o == _DUMMY) ? null : (Facet) o;
   }

  public Facet createFacet(String facetName)
  {
    // The wrapper key is derived from this component's key plus the new element's namespace and
    // local name.
    Node n = FacetImpl.createFacetNode(getNode(), getXmlKey(), facetName, getFacesConfigImpl());
    XmlKey  xmlKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));

    return new FacetImpl(getFacesConfigImpl(), n,xmlKey);
  }

  /**
   * Uses the same soft-cache pattern as getFacets, over component-extension children wrapped as
   * ComponentExtensionImpl.
   */
  public List getComponentExtensions()
  {
    List extension = null;
    if(ref_extensions != null)
    {
      extension = ref_extensions.get();
    }
    if (extension == null)
    {
      extension = createNameList(__EXT, ComponentExtensionImpl.class);
      ref_extensions = new SoftReference(extension);
    }
    return extension;
  }


  public ComponentExtension createComponentExtension(Object o)
  {
    // Builds the element from the argument under the component-extension name; the key is derived
    // as in createFacet.
    Node n = ComponentExtensionImpl.createExtensionNode(getNode(), __EXT, o);
    XmlKey  xmlKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));

    return new ComponentExtensionImpl(getFacesConfigImpl(), n,xmlKey);
  }

  public String toString()
  {
    return "component: " + getComponentType() + ", " + getComponentClass();
  }

  protected boolean isRequired(String child)
  {
    return _TYPE.equals(child) ||
           _CLASS.equals(child);
  }

  /**
   * Maps each facet name to its Facet or to the _DUMMY marker.
   */
  private final Map _facetsByName = new ConcurrentHashMap();
  Object _DUMMY = new Object();
  private SoftReference<List> ref_extensions;
  private SoftReference<List> ref_facets;
}
