package oracle.jdevimpl.webapp.faces.config.modelimpl.navigation;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.navigation.NavigationRuleExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ExtensionImpl;

import org.w3c.dom.Node;

/**
 * Editable navigation-rule-extension element of a navigation rule.
 */
public class NavigationRuleExtensionImpl extends ExtensionImpl
                                         implements NavigationRuleExtension
{
  /**
   * use base class for implementation.
   * @param facesConfigImpl
   * @param node
   * @param xmlKey
   */
  public NavigationRuleExtensionImpl(
    AbstractFacesConfigImpl facesConfigImpl,
    Node          node,
    XmlKey        xmlKey)
  {
    // All behaviour comes from ExtensionImpl. This class only binds the navigation-rule-extension
    // element to the NavigationRuleExtension interface.
    super(facesConfigImpl, node, xmlKey);

  }

}
