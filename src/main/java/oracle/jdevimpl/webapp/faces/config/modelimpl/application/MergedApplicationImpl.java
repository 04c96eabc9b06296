package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import java.util.Iterator;
import java.util.List;

import oracle.jdeveloper.faces.model.application.ActionListener;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.application.ApplicationExtension;
import oracle.jdeveloper.faces.model.application.DefaultRenderKitID;
import oracle.jdeveloper.faces.model.application.ElResolver;
import oracle.jdeveloper.faces.model.application.LocaleConfig;
import oracle.jdeveloper.faces.model.application.MessageBundle;
import oracle.jdeveloper.faces.model.application.NavigationHandler;
import oracle.jdeveloper.faces.model.application.PropertyResolver;
import oracle.jdeveloper.faces.model.application.ResourceBundle;
import oracle.jdeveloper.faces.model.application.StateManager;
import oracle.jdeveloper.faces.model.application.VariableResolver;
import oracle.jdeveloper.faces.model.application.ViewHandler;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.MergedList;

/**
 * Application view that joins the entries of several Application sources into one list per kind.
 * It cannot be changed: every create method throws UnsupportedOperationException.
 */
public class MergedApplicationImpl implements Application
{
  /**
   * The iterable is kept as given, not copied. Each element must be an Application, or the first
   * list getter called fails with ClassCastException.
   */
  public MergedApplicationImpl(Iterable applications)
  {
    _applications = applications;
  }

  // EFFECTS: Returns a list of ActionListener elements.
  @Override
  public List getActionListeners()
  {
    // Built on the first call and cached, one collection per source in the iterable's order. The
    // list is filled before it is stored in the field.
    if (_actionListeners == null)
    {
      MergedList list = new MergedList();
      Iterator i = _applications.iterator();
      while (i.hasNext())
      {
        Application a = (Application)i.next();
        list.addCollection(a.getActionListeners());
      }
      _actionListeners = list;
    }
    return _actionListeners;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  @Override
  public ActionListener createActionListener(String className)
  {
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns a list of MessageBundle elements.
  @Override
  public List getMessageBundles()
  {
    if (_messageBundles == null)
    {
      MergedList list = new MergedList();
      Iterator i = _applications.iterator();
      while (i.hasNext())
      {
        Application a = (Application)i.next();
        list.addCollection(a.getMessageBundles());
      }
      _messageBundles = list;
    }
    return _messageBundles;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  @Override
  public MessageBundle createMessageBundle(String className)
  {
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns a list of NavigationHandler elements.
  @Override
  public List getNavigationHandlers()
  {
    if (_navigationHandlers == null)
    {
      MergedList list = new MergedList();
      Iterator i = _applications.iterator();
      while (i.hasNext())
      {
        Application a = (Application)i.next();
        list.addCollection(a.getNavigationHandlers());
      }
      _navigationHandlers = list;
    }
    return _navigationHandlers;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  @Override
  public NavigationHandler createNavigationHandler(String className)
  {
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns a list of ViewHandler elements.
  @Override
  public List getViewHandlers()
  {
    if (_viewHandlers == null)
    {
      MergedList list = new MergedList();
      Iterator i = _applications.iterator();
      while (i.hasNext())
      {
        Application a = (Application)i.next();
        list.addCollection(a.getViewHandlers());
      }
      _viewHandlers = list;
    }
    return _viewHandlers;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  @Override
  public ViewHandler createViewHandler(String className)
  {
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns a list of PropertyResolver elements.
  @Override
  public List getPropertyResolvers()
  {
    if (_propertyResolvers == null)
    {
      MergedList list = new MergedList();
      Iterator i = _applications.iterator();
      while (i.hasNext())
      {
        Application a = (Application)i.next();
        list.addCollection(a.getPropertyResolvers());
      }
      _propertyResolvers = list;
    }
    return _propertyResolvers;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  @Override
  public PropertyResolver createPropertyResolver(String className)
  {
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns a list of VariableResolver elements.
  @Override
  public List getVariableResolvers()
  {
    if (_variableResolvers == null)
    {
      MergedList list = new MergedList();
      Iterator i = _applications.iterator();
      while (i.hasNext())
      {
        Application a = (Application)i.next();
        list.addCollection(a.getVariableResolvers());
      }
      _variableResolvers = list;
    }
    return _variableResolvers;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  @Override
  public VariableResolver createVariableResolver(String className)
  {
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns a list of LocaleConfig elements.
  @Override
  public List getLocaleConfigs()
  {
    if (_localeConfigs == null)
    {
      MergedList list = new MergedList();
      Iterator i = _applications.iterator();
      while (i.hasNext())
      {
        Application a = (Application)i.next();
        list.addCollection(a.getLocaleConfigs());
      }
      _localeConfigs = list;
    }
    return _localeConfigs;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  @Override
  public LocaleConfig createLocaleConfig()
  {
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns a list of DefaultRenderKitID elements.
  @Override
  public List getDefaultRenderKitIDs()
  {
    if (_defaultRenderKitIDs == null)
    {
      MergedList list = new MergedList();
      Iterator i = _applications.iterator();
      while (i.hasNext())
      {
        Application a = (Application)i.next();
        list.addCollection(a.getDefaultRenderKitIDs());
      }
      _defaultRenderKitIDs = list;
    }
    return _defaultRenderKitIDs;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  @Override
  public DefaultRenderKitID createDefaultRenderKitID(String id)
  {
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns a list of StateManager elements.
  @Override
  public List getStateManagers()
  {
    if (_stateManagers == null)
    {
      MergedList list = new MergedList();
      Iterator i = _applications.iterator();
      while (i.hasNext())
      {
        Application a = (Application)i.next();
        list.addCollection(a.getStateManagers());
      }
      _stateManagers = list;
    }
    return _stateManagers;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  @Override
  public StateManager createStateManager(String className)
  {
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns a list of ElResolver elements.
  @Override
  public List getElResolvers()
  {
    if (_elResolvers == null)
    {
      MergedList list = new MergedList();
      Iterator i = _applications.iterator();
      while (i.hasNext())
      {
        Application a = (Application)i.next();
        list.addCollection(a.getElResolvers());
      }
      _elResolvers = list;
    }
    return _elResolvers;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  @Override
  public ElResolver createElResolver(String className)
  {
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns a list of ResourceBundle elements.
  @Override
  public List getResourceBundles()
  {
    if (_resourceBundles == null)
    {
      MergedList list = new MergedList();
      Iterator i = _applications.iterator();
      while (i.hasNext())
      {
        Application a = (Application)i.next();
        list.addCollection(a.getResourceBundles());
      }
      _resourceBundles = list;
    }
    return _resourceBundles;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  @Override
  public ResourceBundle createResourceBundle(String varName, String baseNameClass)
  {
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns a list of ApplicationExtension elements.
  @Override
  public List getApplicationExtensions()
  {
    if (_extensions == null)
    {
      MergedList list = new MergedList();
      Iterator i = _applications.iterator();
      while (i.hasNext())
      {
        Application a = (Application)i.next();
        list.addCollection(a.getApplicationExtensions());
      }
      _extensions = list;
    }
    return _extensions;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  @Override
  public ApplicationExtension createApplicationExtension(Object o)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Shared with the caller. Each getter iterates it at most once.
   */
  private Iterable _applications;
  /**
   * Each list is null until its getter first runs, and after that it is never replaced.
   */
  private MergedList _actionListeners;
  private MergedList _messageBundles;
  private MergedList _navigationHandlers;
  private MergedList _viewHandlers;
  private MergedList _propertyResolvers;
  private MergedList _variableResolvers;
  private MergedList _localeConfigs;
  private MergedList _defaultRenderKitIDs;
  private MergedList _stateManagers;
  private MergedList _elResolvers;
  private MergedList _resourceBundles;
  private MergedList _extensions;
}
