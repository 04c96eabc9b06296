/*
 * Backs an ordering element whose after and before children are read and edited as AfterImpl and
 * BeforeImpl wrappers. Each side keeps its own softly held list, which the inherited
 * createNameList builds on demand from children with that element name. Every getter, creator and
 * remover first recovers the list or rebuilds it, so a collected cache is restored from the DOM.
 * Only the first entry of a list counts as the after or the before. createAfter and createBefore
 * build a new element in the faces-config namespace and append its wrapper to the list.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.ordering;

import java.lang.ref.SoftReference;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.ordering.After;
import oracle.jdeveloper.faces.model.ordering.Before;
import oracle.jdeveloper.faces.model.ordering.Ordering;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

public class OrderingImpl 
  extends IDHolderImpl 
  implements Ordering
{
  /**
   * Soft caches of the after and before wrapper lists; each is null until first use and may be
   * cleared by the collector at any time.
   */
  private SoftReference<List> ref_after;
  private SoftReference<List> ref_before;
  
  static final String __AFTER = "after";
  static final String __BEFORE = "before";

  public OrderingImpl(AbstractFacesConfigImpl facesConfigImpl, 
                      Node node, 
                      XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }

  // Ordering implementation

  public After getAfter()
  {
    List afterList = null;
    if (ref_after != null)
      afterList = ref_after.get();

    if (afterList == null)
    {
      afterList = createNameList(__AFTER, AfterImpl.class);
      ref_after = new SoftReference(afterList);
    }

    // Returns the first after wrapper, or null when there is none; any further after children are
    // not seen here.
    return (afterList == null || afterList.size() < 1) ? null : (After)afterList.get(0);
  }
  
  public Before getBefore()
  {
    List beforeList = null;
    if (ref_before != null)
      beforeList = ref_before.get();

    if (beforeList == null)
    {
      beforeList = createNameList( __BEFORE, BeforeImpl.class);
      ref_before = new SoftReference(beforeList);
    }

    return (beforeList == null || beforeList.size() < 1) ? null : (Before)beforeList.get(0);
  }

  public After createAfter()
  {
    // The new element is created in the document that owns the ordering node held by the faces
    // config. Its key is derived from getXmlKey below plus the qualified name of after.
    Node parent = ((NodeHolder)getFacesConfigImpl().getOrdering()).getNode();
    Node n = parent.getOwnerDocument().createElementNS(FacesConfigUtil.getFacesConfigNamespace(parent.getOwnerDocument()),
                                                       __AFTER);
    XmlKey xmlKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
                       QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
    After afterImpl = new AfterImpl(getFacesConfigImpl(), n, xmlKey);
    List afterList = null;
    if (ref_after != null)
      afterList = ref_after.get();

    if (afterList == null)
    {
      afterList = createNameList(__AFTER, AfterImpl.class);
      ref_after = new SoftReference(afterList);
    }
    
    // The wrapper goes at the end of the list, and getAfter reads index 0, so getAfter returns
    // this wrapper only when the list was empty.
    afterList.add(afterImpl);
    return afterImpl;
  }
  
  public void removeAfter()
  {

    List afterList = null;
    if (ref_after != null)
      afterList = ref_after.get();

    if (afterList == null)
    {
      afterList = createNameList(__AFTER, AfterImpl.class);
      ref_after = new SoftReference(afterList);
    }

    // Drops only the first wrapper from the cached list; an empty list is left as it is.
    if (afterList != null && afterList.size() > 0)
      afterList.remove(0);
  }

  public Before createBefore()
  {
    // Mirrors createAfter for a before element and the before list.
    Node parent = ((NodeHolder)getFacesConfigImpl().getOrdering()).getNode();
    Node n = parent.getOwnerDocument().createElementNS(FacesConfigUtil.getFacesConfigNamespace(parent.getOwnerDocument()),
                                                       __BEFORE);
    XmlKey xmlKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
                       QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
    Before beforeImpl = new BeforeImpl(getFacesConfigImpl(), n, xmlKey);
    List beforeList = null;
    if (ref_before != null)
      beforeList = ref_before.get();

    if (beforeList == null)
    {
      beforeList = createNameList(__BEFORE, BeforeImpl.class);
      ref_before = new SoftReference(beforeList);
    }
    
    // As with after, getBefore returns this wrapper only if the list was empty before the add.
    beforeList.add(beforeImpl);
    return beforeImpl;
  }

  public void removeBefore()
  {
    List beforeList = null;
    if (ref_before != null)
      beforeList = ref_before.get();

    if (beforeList == null)
    {
      beforeList = createNameList(__BEFORE, BeforeImpl.class);
      ref_before = new SoftReference(beforeList);
    }

    // Mirrors removeAfter: removes index 0 of the before list when there is one.
    if (beforeList != null && beforeList.size() > 0)
      beforeList.remove(0);
  }

  protected XmlKey getXmlKey()
  {
    // Rebuilt on each call as an immutable element key from this node's namespace URI and local
    // name, overriding the inherited key; createAfter and createBefore derive child keys from it.
    return ImmutableXmlKey.createElementKey(getNode().getNamespaceURI(), getNode().getLocalName());
  }
}
