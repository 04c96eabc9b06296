/*
 * Backs an ordering element of a faces config DOM and exposes its child entries as model objects.
 * getEntries asks the inherited createNameList for the entries, passing a map that pairs the
 * element names "name" and "others" with NameImpl and OthersImpl. The list is held only softly, so
 * the collector may drop it and a later call builds it again. createName and createOthers make new
 * elements in the owning document's faces-config namespace and wrap them, deriving each child's
 * XmlKey from this element's key.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.ordering;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.ordering.Name;
import oracle.jdeveloper.faces.model.ordering.OrderingInterface;
import oracle.jdeveloper.faces.model.ordering.Others;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;

import org.w3c.dom.Node;

public class AbstractOrderingImpl 
  extends IDHolderImpl 
  implements OrderingInterface
{
  /**
   * Soft cache of the entry list; null until the first getEntries call, and cleared again whenever
   * the collector reclaims it.
   */
  private SoftReference<List> ref_names;
  
  static final String __NAME = "name";
  static final String __OTHERS = "others";
  /**
   * Maps each child element name to its wrapper class; it is unmodifiable, so no caller can add
   * entry kinds through it.
   */
  private static final Map<String, Class> _nameClassMap;
  static 
  {
    Map<String, Class> nameClassMap = new HashMap<String, Class>();
    nameClassMap.put(__NAME, NameImpl.class);
    nameClassMap.put(__OTHERS, OthersImpl.class);
    _nameClassMap = Collections.unmodifiableMap(nameClassMap);
  }
  
  public AbstractOrderingImpl(AbstractFacesConfigImpl facesConfigImpl,
                              Node node,
                              XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }

  // OrderingInterface implementation

  public List getEntries()
  {
    List names = null;
    if (ref_names != null)
      names = ref_names.get();

    // A cache never filled and one the collector cleared both give null here, and both lead to a
    // rebuild that is cached again.
    if (names == null)
    {
      names = createNameList(_nameClassMap);
      ref_names = new SoftReference(names);
    }

    return names;
  }

  public Name createName(String name)
  {
    // NameImpl.createNameNode builds the element, and the child key is derived from this
    // ordering's key plus the new element's namespace URI and local name.
    Node n = NameImpl.createNameNode(getNode(), getXmlKey(), name, getFacesConfigImpl());
    XmlKey xmlKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
                      QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
    return new NameImpl(getFacesConfigImpl(), n, xmlKey);
  }

  public Others createOthers()
  {
    // Same steps as createName, but for an others element, which carries no text.
    Node n = OthersImpl.createOthersNode(getNode(), getXmlKey(), getFacesConfigImpl());
    XmlKey xmlKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
                      QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
    return new OthersImpl(getFacesConfigImpl(), n, xmlKey);
  }

}
