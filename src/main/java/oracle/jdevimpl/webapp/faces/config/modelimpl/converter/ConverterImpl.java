/*
 * Editable model of a converter element in a faces-config document. It reads and writes the
 * converter-id, converter-for-class and converter-class children through the PropertyHolder base.
 * createConverterNode builds a new element in the document's faces-config namespace with either an
 * id or a for-class child, plus the class child, and a ConverterImpl is then built over such a
 * node. The id and for-class setters each remove the other child first, so the two stay
 * alternatives. Extension children are listed lazily behind a soft reference and added through
 * createConverterExtension.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.converter;

import java.lang.ref.SoftReference;
import java.util.List;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdeveloper.faces.model.converter.ConverterExtension;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.PropertyHolder;

import org.w3c.dom.Node;

/*
   Design Time Model for Converter Element
 */
public class ConverterImpl extends PropertyHolder implements Converter
{
  /**
   * Element names of the converter and its children; isRequired reports the three child names as
   * required.
   */
  private static final String _CONVERTER = "converter";
  private static final String _ID        = "converter-id";
  private static final String _FOR_CLASS = "converter-for-class";
  private static final String _CLASS     = "converter-class";
  private static final String __EXT       = "converter-extension";

  //Creation method
  public static final Node createConverterNode(
    Node parent, XmlKey xmlKey, boolean isId, String idOrForClass, String className,
    AbstractFacesConfigImpl facesConfigImpl)
  {
    // The element is created but not attached to parent here; parent only supplies the owner
    // document and its namespace, and the caller gets the detached node back.
    Node n =
      parent.getOwnerDocument().createElementNS(FacesConfigUtil.getFacesConfigNamespace(parent.getOwnerDocument()), _CONVERTER);
    // Derives the new element's XmlKey from the parent key and its qualified name, so the child
    // values below are written against the converter element's key.
    XmlKey nKey = facesConfigImpl.getDerivedXmlKey(xmlKey, DomUtils.getQualifiedName(n));
    // isId picks the identifying child: true stores idOrForClass as converter-id, false stores it
    // as converter-for-class.
    if (isId)
    {
      setNamedChildValue(facesConfigImpl, n, nKey, _ID, idOrForClass, false);
    }
    else
    {
      setNamedChildValue(facesConfigImpl, n, nKey, _FOR_CLASS, idOrForClass, false);
    }
    setNamedChildValue(facesConfigImpl, n, nKey, _CLASS, className, false);
    return n;
  }

  public ConverterImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }


  // --------------- implement Converter interface --------------------------------

  public String getConverterID()
  {
    return getNamedChildValue(_ID);
  }

  public void setConverterID(String id)
  {
    // A null id is ignored and leaves both children as they are; otherwise converter-for-class is
    // removed before the id is written.
    if (id != null)
    {
      removeChild(_FOR_CLASS);
      setNamedChildValue(_ID, id, true);
    }
  }

  public String getConverterForClass()
  {
    return getNamedChildValue(_FOR_CLASS);
  }

  public void setConverterForClass(String forClass)
  {
    // Mirror of setConverterID: a null is ignored, otherwise the converter-id child is removed
    // before the for-class value is written.
    if (forClass != null)
    {
      removeChild(_ID);
      setNamedChildValue(_FOR_CLASS, forClass, true);
    }
  }

  public String getConverterClass()
  {
    return getNamedChildValue(_CLASS);
  }

  public void setConverterClass(String converterClass)
  {
    // Unlike the two identifying setters, removes nothing and passes false as the last flag.
    setNamedChildValue(_CLASS, converterClass, false);
  }

  protected boolean isRequired(String child)
  {
    return _ID.equals(child) || _FOR_CLASS.equals(child) || _CLASS.equals(child);
  }

  // ----------------------- Extensions----------------------------------------------
  private SoftReference<List> ref_extensions;

  /**
   * Caches the list behind a SoftReference; once the garbage collector clears it, createNameList
   * rebuilds it, so callers can get a different list object between calls.
   */
  public List getConverterExtensions()
  {
    List extensions = null;
    if (ref_extensions != null)
      extensions = ref_extensions.get();
    if (extensions == null)
    {
      extensions = createNameList(__EXT, ConverterExtensionImpl.class);
      ref_extensions = new SoftReference<List>(extensions);
    }
    return extensions;
  }

  public ConverterExtension createConverterExtension(Object o)
  {
    // Builds the extension node under this converter's node, then derives its XmlKey from this
    // element's key and the node's namespace URI and local name before wrapping it.
    Node n = ConverterExtensionImpl.createExtensionNode(getNode(), __EXT, o);        
    XmlKey xmlKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), QualifiedName.getQualifiedName(
  		  n.getNamespaceURI(), n.getLocalName()));
    
    return new ConverterExtensionImpl(getFacesConfigImpl(), n, xmlKey); 
  }

}
