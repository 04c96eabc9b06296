/*
 * Holds a navigation case as plain field values instead of a DOM node, for the read-only
 * faces-config model. The fields are filled by init, called either by the full constructor or
 * later after the one-argument constructor. The getters return those values unchanged, and every
 * mutator throws UnsupportedOperationException.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.navigation;

import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ReadOnlyToolInfoImpl;

public class ReadOnlyNavigationCaseImpl extends ReadOnlyToolInfoImpl
  implements NavigationCase
{
  /**
   * Leaves the four strings null and redirect false until init is called.
   */
  public ReadOnlyNavigationCaseImpl(
    AbstractReadOnlyFacesConfigImpl facesConfigImpl )
  {
    super(facesConfigImpl);
  }

  public ReadOnlyNavigationCaseImpl(
    AbstractReadOnlyFacesConfigImpl facesConfigImpl,
    String action,
    String outcome,
    String ifExpression, 
    String id,
    boolean redirect)
  {
    this(facesConfigImpl);

    init(action, outcome, ifExpression, id, redirect);
  }

  /**
   * Public and repeatable: each call overwrites all five fields with no checks, so a null argument
   * is returned as-is by its getter.
   */
  public void init(
    String action,
    String outcome,
    String ifExpression, 
    String id,
    boolean redirect )
  {
    _fromAction  = action;
    _fromOutcome = outcome;
    _if          = ifExpression;
    _toViewId    = id;
    _redirect    = redirect;
  }

  public String getFromAction()
  {
    return _fromAction;
  }

  public void setFromAction(
    String action)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getFromOutcome()
  {
    return _fromOutcome;
  }

  public void setFromOutcome(
    String outcome )
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getIf()
  {
    return _if;
  }

  public void setIf(
    String ifExpression)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getToViewId()
  {
    return _toViewId;
  }

  public void setToViewID(
    String id )
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  /**
   * Redirect is a stored boolean here, whereas the DOM-backed case checks whether a redirect child
   * element exists.
   */
  public boolean isRedirect()
  {
    return _redirect;
  }

  public void setRedirect(
    boolean newIsRedirect)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  /**
   * Same rule as the editable case: only to-view-id counts as required.
   */
  protected boolean isRequired(
    String child )
  {
    return _ID.equals(child);
  }

  private String  _fromAction;
  private String  _fromOutcome;
  private String  _if;
  private String  _toViewId;
  private boolean _redirect;

  private static final String _CASE     = "navigation-case";

  private static final String _ACTION   = "from-action";
  private static final String _OUTCOME  = "from-outcome";
  private static final String _IF       = "if";
  private static final String _ID       = "to-view-id";
  private static final String _REDIRECT = "redirect";
}
