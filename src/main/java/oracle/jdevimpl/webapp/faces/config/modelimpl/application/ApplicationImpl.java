/*
 * Models the application element of a faces config as a set of child-element lists plus factories
 * for new children. Each get method builds its list lazily with createNameList, pairing one child
 * element name with one wrapper class. The list is kept behind a SoftReference, so the garbage
 * collector can drop it under memory pressure and the next call rebuilds it from the DOM. Each
 * create method makes a node for the same element name, derives an XmlKey for it from this
 * element's key and the node's qualified name, and wraps it in the same wrapper class.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import java.lang.ref.SoftReference;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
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
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;

import org.w3c.dom.Node;

/**
 * Every get/create pair uses the same element-name constant, so changing one constant changes both
 * sides of the pair.
 */
public class ApplicationImpl extends IDHolderImpl implements Application {
    public ApplicationImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey) {
        super(facesConfigImpl, node, xmlKey);
    }

    /**
     * This cache pattern is shared by every get method here. A null ref means the list was never
     * built; a ref whose get() returns null means the collector has cleared it. In either case the
     * list is rebuilt and cached again. Example: two calls with no collection in between return
     * the same List instance.
     */
    public List getActionListeners() {
        List actionListeners = null;
        if (ref_actionListeners != null) {
            actionListeners = ref_actionListeners.get();
        }
        if (actionListeners == null) {
            actionListeners = createNameList(__ACTION_LISTENER, ActionListenerImpl.class);
            ref_actionListeners = new SoftReference<List>(actionListeners);
        }
        return actionListeners;
    }

    /**
     * Builds a fresh wrapper on every call and clears none of the ref_ caches, so a list that is
     * already cached is not rebuilt because of this call.
     */
    public ActionListener createActionListener(String className) {
        Node n = createNode(__ACTION_LISTENER, className);
        // The key is derived from this element's key plus the new node's namespace and local name,
        // so the child is keyed by its own element name under this element's key.
        XmlKey derivedKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
        return new ActionListenerImpl(getFacesConfigImpl(), n, derivedKey);
    }

    /**
     * Same soft-cached pattern, for message-bundle elements wrapped as MessageBundleImpl.
     */
    public List getMessageBundles() {
        List messageBundles = null;
        if (ref_messageBundles != null) {
            messageBundles = ref_messageBundles.get();
        }
        if (messageBundles == null) {
            messageBundles = createNameList(__MESSAGE_BUNDLE, MessageBundleImpl.class);
            ref_messageBundles = new SoftReference<List>(messageBundles);
        }
        return messageBundles;
    }

    /**
     * Same three steps as createActionListener: create the node, derive the key, wrap the node.
     */
    public MessageBundle createMessageBundle(String className) {
        Node n = createNode(__MESSAGE_BUNDLE, className);
        XmlKey derivedKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
        return new MessageBundleImpl(getFacesConfigImpl(), n, derivedKey);
    }

    /**
     * Soft-cached list of navigation-handler elements, each wrapped as a NavigationHandlerImpl.
     */
    public List getNavigationHandlers() {
        List navigationHandlers = null;
        if (ref_navigationHandlers != null) {
            navigationHandlers = ref_navigationHandlers.get();
        }
        if (navigationHandlers == null) {
            navigationHandlers = createNameList(__NAVIGATION_HANDLER, NavigationHandlerImpl.class);
            ref_navigationHandlers = new SoftReference<List>(navigationHandlers);
        }
        return navigationHandlers;
    }

    public NavigationHandler createNavigationHandler(String className) {
        Node n = createNode(__NAVIGATION_HANDLER, className);
        XmlKey derivedKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
        return new NavigationHandlerImpl(getFacesConfigImpl(), n, derivedKey);
    }
    

    /**
     * Soft-cached list of view-handler elements, each wrapped as a ViewHandlerImpl.
     */
    public List getViewHandlers() {
        List viewHandlers = null;
        if (ref_viewHandlers != null) {
            viewHandlers = ref_viewHandlers.get();
        }
        if (viewHandlers == null) {
            viewHandlers = createNameList(__VIEW_HANDLER, ViewHandlerImpl.class);
            ref_viewHandlers = new SoftReference<List>(viewHandlers);
        }
        return viewHandlers;
    }

    public ViewHandler createViewHandler(String className) {
        Node n = createNode(__VIEW_HANDLER, className);
        XmlKey derivedKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
        return new ViewHandlerImpl(getFacesConfigImpl(), n, derivedKey);
    }

    /**
     * Soft-cached list of property-resolver elements, each wrapped as a PropertyResolverImpl.
     */
    public List getPropertyResolvers() {
        List propertyResolvers = null;
        if (ref_propertyResolvers != null) {
            propertyResolvers = ref_propertyResolvers.get();
        }
        if (propertyResolvers == null) {
            propertyResolvers = createNameList(__PROPERTY_RESOLVER, PropertyResolverImpl.class);
            ref_propertyResolvers = new SoftReference<List>(propertyResolvers);
        }
        return propertyResolvers;
    }

    public PropertyResolver createPropertyResolver(String className) {
        Node n = createNode(__PROPERTY_RESOLVER, className);
        XmlKey derivedKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
        return new PropertyResolverImpl(getFacesConfigImpl(), n, derivedKey);
    }

    /**
     * Soft-cached list of variable-resolver elements, each wrapped as a VariableResolverImpl.
     */
    public List getVariableResolvers() {
        List variableResolvers = null;
        if (ref_variableResolvers != null) {
            variableResolvers = ref_variableResolvers.get();
        }
        if (variableResolvers == null) {
            variableResolvers = createNameList(__VARIABLE_RESOLVER, VariableResolverImpl.class);
            ref_variableResolvers = new SoftReference<List>(variableResolvers);
        }
        return variableResolvers;
    }

    public VariableResolver createVariableResolver(String className) {
        Node n = createNode(__VARIABLE_RESOLVER, className);
        XmlKey derivedKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
        return new VariableResolverImpl(getFacesConfigImpl(), n, derivedKey);
    }

    /**
     * Soft-cached list of locale-config elements, each wrapped as a LocaleConfigImpl.
     */
    public List getLocaleConfigs() {
        List localeConfigs = null;
        if (ref_localeConfigs != null) {
            localeConfigs = ref_localeConfigs.get();
        }
        if (localeConfigs == null) {
            localeConfigs = createNameList(__LOCALE_CONFIG, LocaleConfigImpl.class);
            ref_localeConfigs = new SoftReference<List>(localeConfigs);
        }
        return localeConfigs;
    }

    public LocaleConfig createLocaleConfig() {
        // null is passed as the node's value here, unlike the other create methods, which pass a
        // class name or an ID.
        Node n = createNode(__LOCALE_CONFIG, null);
        XmlKey derivedKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
        return new LocaleConfigImpl(getFacesConfigImpl(), n, derivedKey);
    }

    /**
     * Soft-cached list of default-render-kit-id elements, each a DefaultRenderKitIDImpl whose text
     * is the ID.
     */
    public List getDefaultRenderKitIDs() {
        List renderKitIds = null;
        if (ref_renderKitIds != null) {
            renderKitIds = ref_renderKitIds.get();
        }
        if (renderKitIds == null) {
            renderKitIds = createNameList(__RENDER_KIT_ID, DefaultRenderKitIDImpl.class);
            ref_renderKitIds = new SoftReference<List>(renderKitIds);
        }
        return renderKitIds;
    }

    /**
     * The id string is given to createNode as the value, where the other create methods give a
     * class name.
     */
    public DefaultRenderKitID createDefaultRenderKitID(String id) {
        Node n = createNode(__RENDER_KIT_ID, id);
        XmlKey derivedKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
        return new DefaultRenderKitIDImpl(getFacesConfigImpl(), n, derivedKey);
    }

    /**
     * Soft-cached list of state-manager elements, each wrapped as a StateManagerImpl.
     */
    public List getStateManagers() {
        List stateManagers = null;
        if (ref_stateManagers != null) {
            stateManagers = ref_stateManagers.get();
        }
        if (stateManagers == null) {
            stateManagers = createNameList(__STATE_MANAGER, StateManagerImpl.class);
            ref_stateManagers = new SoftReference<List>(stateManagers);
        }
        return stateManagers;
    }

    public StateManager createStateManager(String className) {
        Node n = createNode(__STATE_MANAGER, className);
        XmlKey derivedKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
        return new StateManagerImpl(getFacesConfigImpl(), n, derivedKey);
    }


    /**
     * EL resolvers follow the same cache pattern; their entries are ElResolverImpl, which extends
     * ClassNameImpl just as ActionListenerImpl does.
     */
    public List getElResolvers() {
        List elResolvers = null;
        if (ref_elResolvers != null) {
            elResolvers = ref_elResolvers.get();
        }
        if (elResolvers == null) {
            elResolvers = createNameList(__EL_RESOLVER, ElResolverImpl.class);
            ref_elResolvers = new SoftReference<List>(elResolvers);
        }
        return elResolvers;
    }

    public ElResolver createElResolver(String className) {
        Node n = createNode(__EL_RESOLVER, className);
        XmlKey derivedKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
        return new ElResolverImpl(getFacesConfigImpl(), n, derivedKey);
    }

    /**
     * Soft-cached list of resource-bundle elements, each wrapped as a ResourceBundleImpl.
     */
    public List getResourceBundles() {
        List resourceBundles = null;
        if (ref_resourceBundles != null) {
            resourceBundles = ref_resourceBundles.get();
        }
        if (resourceBundles == null) {
            resourceBundles = createNameList(__RESOURCE_BUNDLE, ResourceBundleImpl.class);
            ref_resourceBundles = new SoftReference<List>(resourceBundles);
        }
        return resourceBundles;
    }

    public ResourceBundle createResourceBundle(String varName, String baseNameClass) {
        // A resource bundle needs two values, a var name and a base name. Its node therefore comes
        // from ResourceBundleImpl.createResourceBundleNode, which is given this element's node,
        // instead of from createNode.
        Node n = ResourceBundleImpl.createResourceBundleNode(getNode(), varName, baseNameClass, getFacesConfigImpl());
        XmlKey derivedKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
        return new ResourceBundleImpl(getFacesConfigImpl(), n, derivedKey);
    }

    /**
     * Soft-cached list of application-extension elements, each wrapped as an
     * ApplicationExtensionImpl.
     */
    public List getApplicationExtensions() {
        List extensions = null;
        if (ref_extensions != null) {
            extensions = ref_extensions.get();
        }
        if (extensions == null) {
            extensions = createNameList(__EXT, ApplicationExtensionImpl.class);
            ref_extensions = new SoftReference<List>(extensions);
        }
        return extensions;
    }

    public ApplicationExtension createApplicationExtension(Object o) {
        // An extension takes an arbitrary object, so its node is built by createExtensionNode from
        // this element's node, the element name and o.
        Node n = ApplicationExtensionImpl.createExtensionNode(getNode(), __EXT, o);
        XmlKey derivedKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
        return new ApplicationExtensionImpl(getFacesConfigImpl(), n, derivedKey);
    }

    /**
     * One soft cache per child list. Each stays null until its get method first runs, and each is
     * written only by that method.
     */
    private SoftReference<List> ref_stateManagers;
    private SoftReference<List> ref_renderKitIds;
    private SoftReference<List> ref_localeConfigs;
    private SoftReference<List> ref_variableResolvers;
    private SoftReference<List> ref_propertyResolvers;
    private SoftReference<List> ref_viewHandlers;
    private SoftReference<List> ref_navigationHandlers;
    private SoftReference<List> ref_messageBundles;
    private SoftReference<List> ref_actionListeners;
    private SoftReference<List> ref_elResolvers;
    private SoftReference<List> ref_resourceBundles;
    private SoftReference<List> ref_extensions;

    /**
     * Name of this element itself; the double-underscore constants below are the names of its
     * children.
     */
    static final String _APPLICATION = "application";

    /**
     * Each constant is the element name passed by a get method to createNameList and by the
     * matching create method to node creation.
     */
    static final String __STATE_MANAGER = "state-manager";
    static final String __RENDER_KIT_ID = "default-render-kit-id";
    static final String __LOCALE_CONFIG = "locale-config";
    static final String __VARIABLE_RESOLVER = "variable-resolver";
    static final String __PROPERTY_RESOLVER = "property-resolver";
    static final String __VIEW_HANDLER = "view-handler";
    static final String __NAVIGATION_HANDLER = "navigation-handler";
    static final String __MESSAGE_BUNDLE = "message-bundle";
    static final String __ACTION_LISTENER = "action-listener";
    static final String __EL_RESOLVER = "el-resolver";
    static final String __EXT = "application-extension";
    static final String __RESOURCE_BUNDLE = "resource-bundle";
}
