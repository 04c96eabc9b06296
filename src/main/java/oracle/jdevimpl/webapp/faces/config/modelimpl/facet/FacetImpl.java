/*
 * Editable model of a facet element, built on ToolInfoImpl, whose only own child value is
 * facet-name. createFacetNode makes a new, unattached facet element in the document's faces-config
 * namespace holding the name, and FacetImpl then wraps such a node. Facet extensions are listed
 * lazily behind a soft reference and created under the facet's own node.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.facet;

import java.lang.ref.SoftReference;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdeveloper.faces.model.facet.FacetExtension;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ToolInfoImpl;

import org.w3c.dom.Node;

/*
   Design Time Model for Facet element
 */
public class FacetImpl extends ToolInfoImpl implements Facet
{
  private static final String _FACET = "facet";
  private static final String _NAME   = "facet-name";

  static final String __EXT       = "facet-extension";

  //Creation method
  public static final Node createFacetNode(
    Node parent, XmlKey xmlKey, String name,
    AbstractFacesConfigImpl facesConfigImpl)
  {
    // Only the owner document of parent is used; the new element is returned detached, with the
    // name child already written.
    Node n =
      parent.getOwnerDocument().createElementNS(FacesConfigUtil.getFacesConfigNamespace(parent.getOwnerDocument()), _FACET);
    // The key comes from the new element's namespace URI and local name, the same way
    // createFacetExtension derives keys for extension nodes.
    XmlKey nXmlKey = facesConfigImpl.getDerivedXmlKey(xmlKey, QualifiedName.getQualifiedName(
  		  n.getNamespaceURI(), n.getLocalName()));

    setNamedChildValue(facesConfigImpl, n, nXmlKey, _NAME, name, false);
    return n;
  }

  public FacetImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }

  // --------------- implement Facet interface --------------------------------

  public String getFacetName()
  {
    return getNamedChildValue(_NAME);
  }

  public void setFacetName(String name)
  {
    // No null check, unlike the converter id setters; the value goes straight to
    // setNamedChildValue.
    setNamedChildValue(_NAME, name, false);
  }

  private SoftReference<List> ref_extensions;

  /**
   * Soft-reference cache: if memory pressure cleared the list, createNameList rebuilds it, so two
   * calls can return different list objects.
   */
  public List getFacetExtensions()
  {
    List extensions = null;
    if (ref_extensions != null)
      extensions = ref_extensions.get();
    if (extensions == null)
    {
      extensions = createNameList(__EXT, FacetExtensionImpl.class);
      ref_extensions = new SoftReference<List>(extensions);
    }
    return extensions;
  }

  public FacetExtension createFacetExtension(Object o)
  {
    // The extension node is created under this facet's node, then wrapped with a key derived from
    // this facet's key.
    Node n = FacetExtensionImpl.createExtensionNode(getNode(), __EXT, o);    
    XmlKey xmlKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), QualifiedName.getQualifiedName(
    		n.getNamespaceURI(), n.getLocalName()));
    return new FacetExtensionImpl(getFacesConfigImpl(), n, xmlKey);
  }

  protected boolean isRequired(String child)
  {
    // Only facet-name is reported as required.
    return _NAME.equals(child);
  }
}
