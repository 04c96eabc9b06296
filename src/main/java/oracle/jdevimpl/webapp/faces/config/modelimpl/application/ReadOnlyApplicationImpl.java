/*
 * Represents the application element of a read-only faces config as twelve separate lists, one per
 * kind of child, each made by createList on the first call to its getter. Anything that fills the
 * model must add to the list a getter returns, because all twelve create methods throw
 * UnsupportedOperationException instead of building a child. Nothing here adds to a list, so its
 * contents depend entirely on the caller that fills it. No getter is synchronized, so two threads
 * making the first call to the same getter may each create a list, and only the last one stored is
 * kept.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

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
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyIDHolderImpl;

/**
 * ReadOnlyApplicationImpl provides read-only access to the application element of a faces config
 * file. Each child list comes from createList and is filled by the reader; every create method
 * throws UnsupportedOperationException.
 */
public class ReadOnlyApplicationImpl
    extends ReadOnlyIDHolderImpl
    implements Application
{

    /**
     * Takes no DOM node and no XmlKey, unlike the editable element classes, so every value this
     * object reports comes from the lists below.
     */
    public ReadOnlyApplicationImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl)
    {
        super(facesConfigImpl);
    }

    public List getActionListeners()
    {
        // Created on the first call and reused afterwards, like every list below.
        if (_actionListeners == null)
          _actionListeners = createList();
        return _actionListeners;
    }

    public ActionListener createActionListener(String className)
    {
        // Throws for any className, null included, without looking at it, so this list changes
        // only when something adds to it directly.
        throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
    }

    public List getMessageBundles()
    {
        if (_messageBundles == null)
          _messageBundles = createList();
        return _messageBundles;
    }

    public MessageBundle createMessageBundle(String className)
    {
        throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
    }

    public List getNavigationHandlers()
    {
        if (_navigationHandlers == null)
          _navigationHandlers = createList();
        return _navigationHandlers;
    }

    public NavigationHandler createNavigationHandler(String className)
    {
        throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
    }

    public List getViewHandlers()
    {
        if (_viewHandlers == null)
          _viewHandlers = createList();
        return _viewHandlers;
    }

    public ViewHandler createViewHandler(String className)
    {
        throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
    }

    public List getPropertyResolvers()
    {
        if (_propertyResolvers == null)
          _propertyResolvers = createList();
        return _propertyResolvers;
    }

    public PropertyResolver createPropertyResolver(String className)
    {
        throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
    }

    public List getVariableResolvers()
    {
        if (_variableResolvers == null)
          _variableResolvers = createList();
        return _variableResolvers;
    }

    public VariableResolver createVariableResolver(String className)
    {
        throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
    }

    public List getLocaleConfigs()
    {
        if (_localeConfigs == null)
          _localeConfigs = createList();
        return _localeConfigs;
    }

    public LocaleConfig createLocaleConfig()
    {
        // Takes no argument, yet fails the same way as the other create methods.
        throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
    }

    public List getDefaultRenderKitIDs()
    {
        // Backed by _renderKitIds, the one field whose name does not match its getter; rename both
        // together.
        if (_renderKitIds == null)
          _renderKitIds = createList();
        return _renderKitIds;
    }

    public DefaultRenderKitID createDefaultRenderKitID(String id)
    {
        throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
    }

    public List getStateManagers()
    {
        if (_stateManagers == null)
          _stateManagers = createList();
        return _stateManagers;
    }

    public StateManager createStateManager(String className)
    {
        throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
    }

    public List getElResolvers()
    {
        if (_elResolvers == null)
          _elResolvers = createList();
        return _elResolvers;
    }

    public ElResolver createElResolver(String className)
    {
        throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
    }

    /**
     * Resource bundles are held in a plain list, not keyed, so finding one by var name means
     * scanning this list.
     */
    public List getResourceBundles()
    {
        if (_resourceBundles == null)
          _resourceBundles = createList();
        return _resourceBundles;
    }

    public ResourceBundle createResourceBundle(String varName, String baseNameClass)
    {
        // Both varName and baseNameClass are ignored; the call fails whatever their values.
        throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
    }

    public List getApplicationExtensions()
    {
        // Stored in _extensions rather than a field named after the getter.
        if (_extensions == null)
          _extensions = createList();
        return _extensions;
    }

    public ApplicationExtension createApplicationExtension(Object o)
    {
        // The argument may be any Object, yet nothing is inspected or converted before the
        // exception.
        throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
    }

    /**
     * Each is null until the matching getter runs.
     */
    private List _stateManagers;
    /**
     * A null field and a created list look the same to callers, because each getter replaces null
     * before returning.
     */
    private List _renderKitIds;
    private List _localeConfigs;
    private List _variableResolvers;
    private List _propertyResolvers;
    private List _viewHandlers;
    private List _navigationHandlers;
    private List _messageBundles;
    /**
     * Field order here is unrelated to getter order and has no effect.
     */
    private List _actionListeners;
    private List _elResolvers;
    private List _resourceBundles;
    /**
     * Nothing resets these fields to null, so a list once created lasts as long as this object.
     */
    private List _extensions;
}
