package oracle.jdevimpl.webapp.faces.config.modelimpl.navigation;

import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdeveloper.faces.model.navigation.NavigationRuleExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ToolInfoImpl;

import org.w3c.dom.Node;

/**
 * Object that contains one navigation rule which applies to a single FromViewID
 * object, but of course could have multiple navigation-cases of its own.
 * Applications need instances of this interface in order
 * to interpret the information contained in Navigation Model, and to make
 * outcome-driven selection of the next view.
 */
public class NavigationRuleImpl extends ToolInfoImpl
                                implements NavigationRule
{
  public NavigationRuleImpl(
    AbstractFacesConfigImpl facesConfigImpl,
    Node                    node,
    XmlKey                  xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }

  /**
   * Get the fromViewID for this navigation rule.
   */
  public String getFromViewId()
  {
    return getNamedChildValue(_ID);
  }

  /**
   * Set the from-view-id for this navigation rule.
   */
  public void setFromViewId(
    String id)
  {
    setNamedChildValue(_ID, id);
  }

  /**
   * Get the ordered List of {@link NavigationCase} objects representing
   * the cases for this NavigationRule, in the order in which they appear
   * in the configuration file.
   */
  public List getNavigationCases()
  {
    // The list is built on the first call and cached. Later calls return the same instance,
    // holding NavigationCaseImpl wrappers for navigation-case children.
    if (_cases == null)
    {
      _cases = createNameList(_CASE, NavigationCaseImpl.class);
    }

    return _cases;
  }

  /**
   * Create and return a new {@link NavigationCase} instance with the
   * specified navigation-case information.
   * @param id the to-view-id of the new navigation case
   */
  public NavigationCase createNavigationCase(
    String id)
  {
    // The node is built with this rule's node, key and config as context. The returned case is not
    // added to the cached _cases list here.
    Node node = NavigationCaseImpl.createNavigationCaseNode(getNode(), getXmlKey(), id, 
                                                            getFacesConfigImpl());
    // This must match the key createNavigationCaseNode derived for the case's children: this
    // rule's key plus the case element's qualified name.
    XmlKey xmlKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), 
                                                       QualifiedName.getQualifiedName(node.getNamespaceURI(),
                                                                                 node.getLocalName()));

    return new NavigationCaseImpl(getFacesConfigImpl(), node, xmlKey);
  }

  /**
   * Get the ordered List of {@link NavigationRuleExtension} objects from
   * this NavigationRule, in the order in which they appear
   * in the configuration file.
   */
  public List getNavigationRuleExtensions()
  {
    // Built once on first call and cached like _cases, here with NavigationRuleExtensionImpl
    // wrappers for navigation-rule-extension children.
    if (_extensions == null)
    {
      _extensions = createNameList(__EXT, NavigationRuleExtensionImpl.class);
    }

    return _extensions;
  }
  /**
   * Create and return a new {@link NavigationRuleExtension} object representing
   * the specified object.
   * @param extension The extension object to be added to this
   * JSF configuration object
   * @return A new extension object
   */
  public NavigationRuleExtension createNavigationRuleExtension( Object extension )
  {
    // generate the extension node

    Node node = NavigationRuleExtensionImpl.createExtensionNode( getNode(), __EXT, extension );
    // Same derivation as for cases: this rule's key plus the extension element's qualified name.
    // The returned extension is not added to _extensions here.
    XmlKey xmlKey = getFacesConfigImpl().getDerivedXmlKey( getXmlKey(), 
                                                       QualifiedName.getQualifiedName( node.getNamespaceURI(),
                                                                                 node.getLocalName()) );

    return new NavigationRuleExtensionImpl( getFacesConfigImpl(), node, xmlKey );
  }

  private List _cases;
  private List _extensions;

  private static final String _CASE = "navigation-case";
  private static final String _ID   = "from-view-id";

  private static final String __EXT = "navigation-rule-extension";
} // NavigationRuleImpl
