package oracle.jdevimpl.webapp.faces.config.modelimpl.navigation;

import oracle.jdeveloper.faces.model.navigation.NavigationRuleExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyExtensionImpl;

import org.w3c.dom.Node;

/**
 * Read-only navigation-rule-extension element of a navigation rule.
 */
public class ReadOnlyNavigationRuleExtensionImpl extends ReadOnlyExtensionImpl
                                         implements NavigationRuleExtension
{
  /**
   * use base class for implementation.
   * @param facesConfigImpl
   * @param node
   */
  public ReadOnlyNavigationRuleExtensionImpl(
    AbstractReadOnlyFacesConfigImpl   facesConfigImpl,
    Node                        node)
  {
    // Unlike the editable extension, no XmlKey is taken. All behaviour is delegated to
    // ReadOnlyExtensionImpl.
    super(facesConfigImpl, node);
  }

}
