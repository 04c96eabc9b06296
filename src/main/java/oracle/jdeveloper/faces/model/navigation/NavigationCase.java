/*
 * One navigation case: from-action, from-outcome and an if expression, the target view id and a
 * redirect flag.
 */
package oracle.jdeveloper.faces.model.navigation;

import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;

public interface NavigationCase extends ToolInfo
{
  String getFromAction();
  void setFromAction(String action);
  String getFromOutcome();
  void setFromOutcome(String outcome);
  void setIf(String ifExpression);
  String getIf();
  String getToViewId();
  /**
   * The setter is spelled with "ID" while the getter uses "Id".
   */
  void setToViewID(String id);
  boolean isRedirect();
  void setRedirect(boolean newIsRedirect);
}
