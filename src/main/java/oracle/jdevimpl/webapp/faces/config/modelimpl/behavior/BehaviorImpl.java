/*
 * Edits a behavior element in a faces-config DOM. Id and class are stored only as named child
 * elements, read and written through PropertyHolder. createBehaviorNode builds a new element with
 * both children before any wrapper exists. Each node made here gets an XmlKey derived from the
 * parent key and the node's qualified name. The extension wrapper list is built lazily and held
 * through a SoftReference, so it can be rebuilt after garbage collection.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.behavior;

import java.lang.ref.SoftReference;
import java.util.List;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.behavior.Behavior;
import oracle.jdeveloper.faces.model.behavior.BehaviorExtension;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.PropertyHolder;

import org.w3c.dom.Node;

@SuppressWarnings("oracle.jdeveloper.java.nullable-field-not-initialized")
public class BehaviorImpl
  extends PropertyHolder 
  implements Behavior
{
  
  private final static String _BEHAVIOR = "behavior";
  private final static String _ID = "behavior-id";
  private final static String _CLASS = "behavior-class";
  private final static String _EXT = "behavior-extension";
  
  /**
   * Creates the element in the parent's document and faces-config namespace but does not attach it
   * to parent, so the caller must insert it. The key is derived before the two children are set,
   * because setNamedChildValue takes the new element's own key.
   */
  public static final Node createBehaviorNode(Node parent,
                                               XmlKey xmlKey,
                                               String id,
                                               String className,
                                               AbstractFacesConfigImpl facesConfigImpl)
  {
    Node n = parent.getOwnerDocument().createElementNS(
                      FacesConfigUtil.getFacesConfigNamespace(parent.getOwnerDocument()), _BEHAVIOR);
    XmlKey nKey = facesConfigImpl.getDerivedXmlKey(xmlKey, DomUtils.getQualifiedName(n));
    setNamedChildValue(facesConfigImpl, n, nKey, _ID, id, false);
    setNamedChildValue(facesConfigImpl, n, nKey, _CLASS, className, false);

    return n;
  }

  public BehaviorImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    super(facesConfigImpl,node, xmlKey);
  }

  public String getBehaviorId()
  {
    return getNamedChildValue(_ID);
  }

  public void setBehaviorId(String id)
  {
    setNamedChildValue(_ID, id);
  }

  public String getBehaviorClass()
  {
    return getNamedChildValue(_CLASS);
  }

  public void setBehaviorClass(String className)
  {
    setNamedChildValue(_CLASS, className);
  }

  /**
   * Returns the cached list while the soft reference still holds it. If no list was made yet or
   * the reference was cleared, createNameList wraps the behavior-extension children and the new
   * list is cached.
   */
  public List getBehaviorExtensions()
  {
    List extension = null;
    if(ref_extensions != null)
    {
      extension = ref_extensions.get();
    }
    if (extension == null)
    {
      extension = createNameList(_EXT, BehaviorExtensionImpl.class);
      ref_extensions = new SoftReference(extension);
    }
    return extension;
  }


  @Override
  public BehaviorExtension createBehaviorExtension(Object o)
  {
    // The new wrapper's key is derived from this behavior's key plus the created element's
    // namespace and local name.
    Node n = BehaviorExtensionImpl.createExtensionNode(getNode(), _EXT, o);
    XmlKey  xmlKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));

    return new BehaviorExtensionImpl(getFacesConfigImpl(), n,xmlKey);
  }

  @Override
  public String toString()
  {
    return "behavior: " + getBehaviorId() + ", " + getBehaviorClass();
  }

  /**
   * Only behavior-id and behavior-class count as required child names.
   */
  protected boolean isRequired(String child)
  {
    return _ID.equals(child) ||
           _CLASS.equals(child);
  }

  Object _DUMMY = new Object();
  private SoftReference<List> ref_extensions;
}
