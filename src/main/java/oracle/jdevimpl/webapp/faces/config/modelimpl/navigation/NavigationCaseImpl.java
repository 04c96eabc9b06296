/*
 * Gives editable access to one navigation-case element of a faces-config DOM. Each getter and
 * setter reads or writes the text of a named child element (from-action, from-outcome, if,
 * to-view-id) through inherited helpers. Redirect is different: it is treated as a flag that is
 * true when a redirect child exists. The static factory builds a new case element holding its
 * to-view-id, and NavigationRuleImpl.createNavigationCase wraps that element in this class.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.navigation;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ToolInfoImpl;

import org.w3c.dom.Node;

/**
 * Object that contains one navigation case which applies to one (or zero) action
 * values and one (or zero) outcome values.
 * Applications need instances of this interface in order
 * to interpret the information contained in Navigation Model, and to make
 * outcome-driven selection of the next view.
 */
public class NavigationCaseImpl
  extends ToolInfoImpl
  implements NavigationCase
{
  public static final Node createNavigationCaseNode(
    Node      parent,
    XmlKey    xmlkey,
    String id,
    AbstractFacesConfigImpl facesConfigImpl
    )
  {
    // The element is created in the faces-config namespace that FacesConfigUtil reports for the
    // parent's owner document, so its namespace matches the document it belongs to.
    Node node = parent.getOwnerDocument().createElementNS(FacesConfigUtil.getFacesConfigNamespace(
                                                        parent.getOwnerDocument()), _CASE);
    // The case's own XmlKey is derived from the parent's key plus this element's namespace and
    // local name. The to-view-id child is then set under that derived key.
    XmlKey nXmlKey = facesConfigImpl.getDerivedXmlKey(xmlkey, QualifiedName.getQualifiedName(node.getNamespaceURI(),
                                                                              node.getLocalName()));

    // A non-empty id takes the plain setter. An empty id takes the overload with a trailing false,
    // the same form that setToViewID always uses.
    if (!isEmpty(id))
      setNamedChildValue(facesConfigImpl, node, nXmlKey, _ID, id);
    else
      setNamedChildValue(facesConfigImpl, node, nXmlKey, _ID, id, false);

    return node;
  }

  public NavigationCaseImpl(
    AbstractFacesConfigImpl   facesConfigImpl,
    Node      node,
    XmlKey    xmlKey )
  {
    super(facesConfigImpl, node, xmlKey);
  }

  public String getFromAction()
  {
    return getNamedChildValue(_ACTION);
  }

  public void setFromAction(
    String action)
  {
    setNamedChildValue(_ACTION, action);
  }

  public String getFromOutcome()
  {
    return getNamedChildValue(_OUTCOME);
  }

  public void setFromOutcome(
    String outcome )
  {
    setNamedChildValue(_OUTCOME, outcome);
  }

  public void setIf(
    String ifExpression)
  {
    setNamedChildValue(_IF, ifExpression);
  }

  public String getIf()
  {
    return getNamedChildValue(_IF);
  }

  public String getToViewId()
  {
    return getNamedChildValue(_ID);
  }

  public void setToViewID(
    String id )
  {
    setNamedChildValue(_ID, id, false);
  }

  /**
   * Only the presence of a redirect child counts, whatever its content.
   */
  public boolean isRedirect()
  {
    return findNodeByName(_REDIRECT) != null;
  }

  public void setRedirect(
    boolean newIsRedirect)
  {
    if (newIsRedirect)
    {
      // Checking first keeps a second redirect element from being added when the flag is already
      // on.
      if (findNodeByName(_REDIRECT) == null)
      {
        addChild(_REDIRECT, null);
      }
    }
    else
    {
      removeChild(_REDIRECT);
    }
  }

  /**
   * Only to-view-id is reported as required. The from-action, from-outcome, if and redirect
   * children are all optional.
   */
  protected boolean isRequired(
    String child )
  {
    return _ID.equals(child);
  }

  private static final String _CASE     = "navigation-case";

  private static final String _ACTION   = "from-action";
  private static final String _OUTCOME  = "from-outcome";
  private static final String _IF       = "if";
  private static final String _ID       = "to-view-id";
  private static final String _REDIRECT = "redirect";
}
