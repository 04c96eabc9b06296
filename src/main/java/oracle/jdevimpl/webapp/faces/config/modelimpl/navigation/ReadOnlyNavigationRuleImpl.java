/*
 * Represents a read-only navigation rule as a stored from-view-id string plus two lists, for cases
 * and for extensions, that are created lazily instead of being read from DOM nodes. Each list is
 * made by createList on first request and then reused. The class has no method of its own that
 * adds entries, and its create and set methods throw UnsupportedOperationException.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.navigation;

import java.util.List;

import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdeveloper.faces.model.navigation.NavigationRuleExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ReadOnlyToolInfoImpl;

public class ReadOnlyNavigationRuleImpl extends ReadOnlyToolInfoImpl
  implements NavigationRule
{
  public ReadOnlyNavigationRuleImpl(
    AbstractReadOnlyFacesConfigImpl   facesConfigImpl)
  {
    super(facesConfigImpl);
  }

  /**
   * Convenience form of the one-argument constructor followed by init. Without init, getFromViewId
   * returns null.
   */
  public ReadOnlyNavigationRuleImpl(
    AbstractReadOnlyFacesConfigImpl   facesConfigImpl,
    String id )
  {
    this(facesConfigImpl);

    init(id);
  }

  /**
   * Overwrites the stored from-view-id on every call.
   */
  public void init(
    String id )
  {
    _fromViewId = id;
  }

  /**
   * The list is built on the first call, and later calls return that same instance rather than a
   * fresh one.
   */
  public List getNavigationCases()
  {
    if (_cases == null)
    {
      _cases = createList();
    }

    return _cases;
  }

  public NavigationCase createNavigationCase(
    String id)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getFromViewId()
  {
    return _fromViewId;
  }

  public void setFromViewId(
    String id )
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  /**
   * Follows the same lazy, single-instance pattern as getNavigationCases, with a separate list of
   * its own.
   */
  public List getNavigationRuleExtensions()
  {
    if (_extensions == null)
    {
      _extensions = createList();
    }

    return _extensions;
  }

  public NavigationRuleExtension createNavigationRuleExtension( Object extension )
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }

  private String _fromViewId;

  private List   _cases;
  private List   _extensions;

  private static final String _CASE = "navigation-case";
  private static final String _ID   = "from-view-id";

  private static final String __EXT = "navigation-rule-extension";
} // ReadOnlyNavigationRuleImpl
