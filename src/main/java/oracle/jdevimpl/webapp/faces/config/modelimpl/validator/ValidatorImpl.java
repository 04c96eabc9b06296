/*
 * Wraps a validator element of the editable faces configuration. The id and class are stored as
 * the text of the validator-id and validator-class child elements, read and written through the
 * inherited named-child helpers. Extension children are listed lazily through createNameList and
 * cached behind a SoftReference, so the list is rebuilt after the collector clears it.
 * createValidatorExtension and the static createValidatorNode build new elements and derive their
 * XmlKeys from a parent key plus the element's qualified name.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.validator;

import java.lang.ref.SoftReference;
import java.util.List;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.validator.Validator;
import oracle.jdeveloper.faces.model.validator.ValidatorExtension;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.PropertyHolder;

import org.w3c.dom.Node;

public class ValidatorImpl extends PropertyHolder implements Validator
{
  public ValidatorImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    super ( facesConfigImpl, node, xmlKey );
  }
  
  public String getValidatorID ()
  {
    return getNamedChildValue(_ID);
  }

  public void setValidatorID ( String id )
  {
    setNamedChildValue(_ID,id,false);
  }

  public String getValidatorClass ()
  {
    return getNamedChildValue(_CLASS);
  }
  
  public void setValidatorClass ( String validatorClass )
  {
    setNamedChildValue(_CLASS,validatorClass,false);
  }

  /**
   * Reports validator-id and validator-class as required, matching the two children that
   * createValidatorNode always writes.
   */
  protected boolean isRequired(String child)
  {
    return _ID.equals(child) || _CLASS.equals(child);
  }

  public List getValidatorExtensions ( )
  {
    List extensions = null;
    if ( ref_extensions != null )
      extensions = ref_extensions.get();
    // Covers both the first call and a cleared soft reference; in either case a new list is built
    // from the current validator-extension children.
    if ( extensions == null )
    {
      extensions = createNameList(__EXT,ValidatorExtensionImpl.class);
      ref_extensions =
        new SoftReference<List>(extensions);
    }
    return extensions;
  }

  public ValidatorExtension createValidatorExtension ( Object o )
  {
    // The extension node is built through ValidatorExtensionImpl.createExtensionNode with this
    // element as parent and the given object as its content.
    Node n =
      ValidatorExtensionImpl.createExtensionNode(getNode(),
                                                __EXT,
                                                o);
    XmlKey xmlKey =
        getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
          QualifiedName.getQualifiedName(n.getNamespaceURI(),
            n.getLocalName()));
    return new ValidatorExtensionImpl(getFacesConfigImpl(),n,xmlKey);
  }

  private SoftReference<List> ref_extensions;
  
  public final static Node createValidatorNode ( Node parent,
                                                 XmlKey xmlKey,
                                                 String id,
                                                 String validatorClass,
                                                 AbstractFacesConfigImpl facesConfigImpl )
  {
    // Creates the element in the faces-config namespace of the parent's document, so it matches
    // the namespace that document uses.
    Node n =
      parent.getOwnerDocument().createElementNS(
        FacesConfigUtil.getFacesConfigNamespace(
          parent.getOwnerDocument()),_VALIDATOR);
    // The new element's key must exist before the children are written, because both
    // setNamedChildValue calls derive the child keys from it.
    XmlKey nKey = facesConfigImpl.getDerivedXmlKey(xmlKey,
             DomUtils.getQualifiedName(n));
    setNamedChildValue
      (facesConfigImpl,n, nKey, _ID, id,false);
    setNamedChildValue
      (facesConfigImpl,n, nKey, _CLASS, validatorClass, false);
    // Returned without being inserted under parent; the caller places it in the document.
    return n;
  }

  private final static String _VALIDATOR = "validator",
                              _ID = "validator-id",
                              _CLASS = "validator-class",
                              __EXT = "validator-extension";
}
