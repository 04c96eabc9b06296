/*
 * Models one renderer element of a faces-config document on top of its DOM node. The component
 * family, renderer type and renderer class are read and written as named child text values. Facets
 * and renderer extensions are exposed as lazily built lists of wrapper objects. A static factory
 * builds a renderer element with its three required children, and instance factories build facet
 * and extension nodes from this renderer's node. Each new wrapper gets an XmlKey derived from this
 * renderer's key plus the new element's qualified name, and facet lookups by name are memoized in
 * a concurrent map.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.renderer;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdeveloper.faces.model.renderer.RendererExtension;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AttributeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.FacetHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.facet.FacetImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Renderer implementation.
 */
public class RendererImpl extends AttributeHolder implements Renderer, 
                                                             FacetHolder
{
  /** Renderer element name. */
  private static final String _RENDERER = "renderer";
  /** Renderer component-family element name. */
  private static final String _FAMILY = "component-family";
  /** Renderer renderer-type element name. */
  private static final String _TYPE = "renderer-type";
  /** Renderer renderer-class element name */
  private static final String _CLASS = "renderer-class";
  /** Renderer facet element name. */
  private static final String _FACET = "facet";

  /** Renderer renderer-extension element name. */
  static final String __EXT = "renderer-extension";


  /**
   * Creates a DOM node for a renderer with the specified attributes.
   * @param parent the parent node whose document creates the renderer node
   * @param xmlKey the xml key of the parent node
   * @param family value of component family child node
   * @param type value of renderer type child node
   * @param className value of renderer class child node
   * @param facesConfigImpl the AbstractFacesConfigImpl instance
   * @return renderer node
   */
  public static final Node createRendererNode(Node parent, XmlKey xmlKey, 
                                              String family, String type, 
                                              String className,
                                              AbstractFacesConfigImpl facesConfigImpl)
  {
    // Only the parent's owner document is used to create the element. The parent itself is not
    // modified here, so inserting the returned node is left to the caller.
    Document doc = parent.getOwnerDocument();
    Element renderer = doc.createElementNS(FacesConfigUtil.getFacesConfigNamespace(doc),
                                           _RENDERER);
    // The child key combines the parent's key with the new element's namespace and local name, so
    // it can only be computed once the element exists; each child value set below uses it.
    XmlKey nXmlKey =  facesConfigImpl.getDerivedXmlKey(xmlKey, 
              QualifiedName.getQualifiedName(renderer.getNamespaceURI(), 
              renderer.getLocalName()));
    // These are the same three children that isRequired reports as required.
    setNamedChildValue(facesConfigImpl, renderer, nXmlKey, _FAMILY, family,false);
    setNamedChildValue(facesConfigImpl, renderer, nXmlKey, _TYPE, type,false);
    setNamedChildValue(facesConfigImpl, renderer, nXmlKey, _CLASS, className,false);
    return renderer;
  }


  /**
   * The node and key are held by the base class; facets and extensions are not read until first
   * requested.
   */
  public RendererImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }

  public String getComponentFamily()
  {
    return getNamedChildValue(_FAMILY);
  }

  public void setComponentFamily(String family)
  {
    setNamedChildValue(_FAMILY, family,false);
  }

  public String getRendererType()
  {
    return getNamedChildValue(_TYPE);
  }

  public void setRenderType(String type)
  {
    setNamedChildValue(_TYPE, type,false);
  }

  public String getRendererClass()
  {
    return getNamedChildValue(_CLASS);
  }

  public void setRendererClass(String rendererClass)
  {
    setNamedChildValue(_CLASS, rendererClass,false);
  }


  public List getFacets()
  {
    // The list is built on the first call and reused, so every caller gets the same list of
    // FacetImpl wrappers over the facet children.
    if (_facets == null)
      _facets = createNameList(_FACET, FacetImpl.class);

    return _facets;
  }

  /**
   * Results are cached per name. A cached miss is scanned for again, so a facet added since is
   * found.
   */
  public Facet getFacetByName(String facetName)
  {
    if (facetName == null)
      throw new IllegalArgumentException("facetName must be non null");

    // ConcurrentHashMap rejects null values, so a name with no matching facet is cached as the
    // _DUMMY sentinel rather than null.
    Object o = _facetsByName.get(facetName);
    // A cached facet is returned without rescanning, but an absent entry or a cached miss triggers
    // a fresh scan. For example, looking up "header" before it exists caches _DUMMY; once it is
    // added, the next call rescans, finds it and replaces the sentinel.
    if (o == null || o == _DUMMY)
    {
      List l = getFacets();
      for (Iterator i = l.iterator(); i.hasNext(); )
      {
        Facet f = (Facet)i.next();
        // If names repeat, the first facet in list order wins.
        if (facetName.equals(f.getFacetName()))
        {
          o = f;
          break;
        }
      }
      if (o == null)
        o = _DUMMY;
      _facetsByName.put(facetName, o);
    }

    // The sentinel is turned back into null so callers never receive it.
    return o == _DUMMY ? null : (Facet)o;
  }

  public Facet createFacet(String facetName)
  {    
    // The facet node is built from this renderer's node and key, and its XmlKey is derived the
    // same way as in createRendererNode.
    Node n = FacetImpl.createFacetNode(getNode(), getXmlKey(), facetName, getFacesConfigImpl());
    XmlKey xmlKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), 
              QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
    return new FacetImpl(getFacesConfigImpl(), n, xmlKey);
  }
  
  public List getRendererExtensions()
  {
    // Built once on first call and reused, like the facet list.
    if (_extensions == null)
      _extensions = createNameList(__EXT, RendererExtensionImpl.class);

    return _extensions;
  }

  public RendererExtension createRendererExtension(Object o)
  {
    // The object o is handed to the inherited createExtensionNode together with the
    // renderer-extension element name.
    Node n = 
        RendererExtensionImpl.createExtensionNode(getNode(), __EXT, o);
    XmlKey xmlKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), 
              QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));

    return 
        new RendererExtensionImpl(getFacesConfigImpl(), n, xmlKey);
  }


  public String toString()
  {
    return "renderer: " + getComponentFamily() + ", " + 
      getRendererType() + ", " + getRendererClass();
  }

  /**
   * Only family, type and class count as required; any other name, including facet and
   * renderer-extension, gives false.
   */
  protected boolean isRequired(String child)
  {
    return _FAMILY.equals(child) ||
           _TYPE.equals(child) ||
           _CLASS.equals(child);
  }

  private List _facets;
  private List _extensions;
  /**
   * Per-name cache for getFacetByName, holding either a Facet or _DUMMY.
   */
  private final Map _facetsByName = new ConcurrentHashMap();  
  /**
   * Sentinel marking a cached lookup miss.
   */
  Object _DUMMY = new Object();

}
