/*
 * Navigation rule for one from-view id, holding its cases and its extensions. MergeExample prints
 * one line per case.
 */
package oracle.jdeveloper.faces.model.navigation;

import java.util.List;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;

public interface NavigationRule extends ToolInfo
{
  String getFromViewId();
  void setFromViewId(String id);
  List getNavigationCases();
  NavigationCase createNavigationCase(String id);
  List getNavigationRuleExtensions();
  NavigationRuleExtension createNavigationRuleExtension(Object extension);
}
