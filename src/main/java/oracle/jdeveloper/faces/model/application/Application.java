/*
 * Application section of a config: for each kind of entry, a raw List getter is paired with a
 * create method. Most of these create methods take the class name.
 */
package oracle.jdeveloper.faces.model.application;

import java.util.List;

public interface Application
{
  List getActionListeners();
  ActionListener createActionListener(String className);
  List getMessageBundles();
  MessageBundle createMessageBundle(String className);
  List getNavigationHandlers();
  NavigationHandler createNavigationHandler(String className);
  List getViewHandlers();
  ViewHandler createViewHandler(String className);
  List getPropertyResolvers();
  PropertyResolver createPropertyResolver(String className);
  List getVariableResolvers();
  VariableResolver createVariableResolver(String className);
  List getLocaleConfigs();
  /**
   * Takes no argument, unlike the other create methods here; default and supported locales go
   * through the returned LocaleConfig.
   */
  LocaleConfig createLocaleConfig();
  List getDefaultRenderKitIDs();
  DefaultRenderKitID createDefaultRenderKitID(String id);
  List getStateManagers();
  StateManager createStateManager(String className);
  List getElResolvers();
  ElResolver createElResolver(String className);
  List getResourceBundles();
  /**
   * Takes a variable name and a base name rather than a class name.
   */
  ResourceBundle createResourceBundle(String varName, String baseNameClass);
  List getApplicationExtensions();
  /**
   * Takes any object rather than a string.
   */
  ApplicationExtension createApplicationExtension(Object o);
}
