/*
 * Presents several FacesConfig models as one read-only FacesConfig. setModels flattens and orders
 * the input with FacesConfigOrderingWrapper, falling back to input order and keeping the error
 * message, and registers one shared listener proxy on each model. Each getter lazily builds a
 * MergedList or lookup map across the models in that order and caches it. Any change or destroy
 * event from a model clears every cache and is forwarded to this object's own listeners. A counter
 * bumped on each cache clear stops lookups that began before a clear from storing their results.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import oracle.bali.xml.share.WeakListenerProxy;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.FacesConfigExtension;
import oracle.jdeveloper.faces.model.FacesConfigListener;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.behavior.Behavior;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdeveloper.faces.model.factory.Factory;
import oracle.jdeveloper.faces.model.lifecycle.LifeCycle;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdeveloper.faces.model.ordering.AbsoluteOrdering;
import oracle.jdeveloper.faces.model.ordering.Name;
import oracle.jdeveloper.faces.model.ordering.Ordering;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdeveloper.faces.model.validator.Validator;
import oracle.jdevimpl.webapp.faces.config.modelimpl.application.MergedApplicationImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.MergedList;
import oracle.jdevimpl.webapp.faces.config.modelimpl.factory.MergedFactoryImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ordering.FacesConfigOrderingWrapper;

public class MergedFacesConfigImpl implements FacesConfig {
    /**
     * Both constructors go through setModels, so a new instance already holds its ordered models
     * and, unless addListeners is false, is registered with each of them; track then records the
     * instance only when tracking is switched on.
     */
    public MergedFacesConfigImpl(Collection models) {
        this.setModels(models);
        track(this);
    }
    public MergedFacesConfigImpl(Collection models, boolean addListeners) {
        this.setModels(models, addListeners);
        track(this);
    }

    /**
     * Replaces the merged models. Elements that are null or not a FacesConfig are skipped, and a
     * MergedFacesConfigImpl adds its already flattened _models rather than itself, so merged views
     * never nest; for example input [a, merged(b, c), "x"] gives [a, b, c] before ordering. The
     * old proxy is unhooked while _models still holds the old models, so it is removed from those
     * and not from the new ones.
     */
    public void setModels(Collection models, boolean addListeners) {
        ArrayList<FacesConfig> list = null;
        if (models != null) {
            list = new ArrayList<FacesConfig>();
            for (Object obj : models) {
                if (obj != null) {
                    if (obj instanceof MergedFacesConfigImpl) {
                        // composite -> add its internal models
                        list.addAll(((MergedFacesConfigImpl)obj)._models);
                    } else if (obj instanceof FacesConfig) {
                        list.add((FacesConfig) obj);
                    }
                }
            }
        }
        
        // remove previous listener association
        removeConfigListener(_facesConfigListener);
        // Also bumps _clearCacheCount, so lookups still running against the old models will not
        // store their results in the new caches.
        _clearCache();

        // Ordering runs after _clearCache because _clearCache resets _orderingErrorMessage; in the
        // other order a message set by the catch below would be wiped at once.
        try {
            _models = 
                FacesConfigOrderingWrapper.getOrderedList(list);
        } catch (FacesConfigOrderingWrapper.ConfigurationException ce) {
            // The models are still merged, only in input order; getOrderingErrorMessage reports
            // this text until the next cache clear.
            _orderingErrorMessage = ce.getMessage();
            // fall back to the unordered list
            _models = list;
        }
        // When no model list results, this object's listeners get a destroyed event and the view
        // then acts as an empty config instead of leaving _models null.
        if (_models == null) {
            this._fireFacesDestroyedEvent(null);
            _models = Collections.EMPTY_SET;
        } else {
            // Add one listener that could be shared for all the models
            // add itself as a listener for all models.
            if (addListeners) {
                // One shared proxy is added to every model, made anew once removeConfigListener has
                // dropped _configListener, which keeps a strong reference to the listener it wraps.
                if (_configListener == null) {
                    _configListener = new ConfigListener();
                    track(_configListener);
                    _facesConfigListener = (FacesConfigListener) WeakListenerProxy.create(FacesConfigListener.class, _configListener,
                                                                                          MergedFacesConfigImpl.class, this,
                                                                                          "removeConfigListener");
                    track(_facesConfigListener);
                }
                for (FacesConfig fc : _models) {
                    if (fc != null) {
                        // The same proxy instance is registered on every model, and it is that
                        // instance which removeConfigListener later removes.
                        fc.addFacesConfigListener(_facesConfigListener);
                    }
                }
            }
            // Fired only after the listeners are in place, so this object's listeners re-read the
            // newly ordered models.
            this._fireFacesEvent(null);
        }
    }
    /**
     * Same as the two-argument form with listeners registered on the models.
     */
    public void setModels(Collection models) {
        this.setModels(models, true);
    }

    /**
     * Returns VERSION_UNKNOWN whatever versions the underlying models have.
     */
    @Override
    public Object getVersion() {
        return FacesConfig.VERSION_UNKNOWN;
    }
    /**
     * The merged view is read-only: isMutable returns false, and this and every other transaction,
     * name, ordering and create method throws UnsupportedOperationException, so edits must go to
     * an individual model.
     */
    @Override
    public void startTransaction(String name) {
        throw new UnsupportedOperationException();
    }
    @Override
    public void commitTransaction() {
        throw new UnsupportedOperationException();
    }
    @Override
    public void rollbackTransaction() {
        throw new UnsupportedOperationException();
    }
    @Override
    public Name getName() {
        throw new UnsupportedOperationException();
    }
    @Override
    public Name createName(String name) {
        throw new UnsupportedOperationException();
    }


    @Override
    public AbsoluteOrdering getAbsoluteOrdering() {
        throw new UnsupportedOperationException();
    }
   
   
    @Override
    public AbsoluteOrdering createAbsoluteOrdering() {
      throw new UnsupportedOperationException();
    }

   
   @Override
   public Ordering getOrdering() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Ordering createOrdering() {
      throw new UnsupportedOperationException();
    }
    /**
     * Wraps the merged application list in one MergedApplicationImpl. It is built outside the lock
     * and only published inside it, so two threads that both see null may each build one and the
     * later assignment stays; _clearCache drops it together with _apps.
     */
    @Override
    public Application getApplication() {
      if (_mergedApplication == null) {
          MergedApplicationImpl mergedApplication = 
          new MergedApplicationImpl(this.getApplications());
          synchronized (this) {
              _mergedApplication = mergedApplication;
          }
      }
      return _mergedApplication;
    }
    /**
     * Pattern shared by the list getters: concatenate each model's list in model order into a
     * MergedList, then publish it under the lock. The result lasts until _clearCache, which runs
     * on setModels and on any model event.
     */
    @Override
    public List getApplications() {
          if (_apps == null) {
              MergedList apps = new MergedList();
              for (FacesConfig fc: _getModels()) {
                  apps.addCollection(fc.getApplications());
              }
              synchronized (this) {
                  _apps = apps;
              }
          }
          return _apps;
        }


    @Override
    public Application createApplication() {
        throw new UnsupportedOperationException();
    }
    /**
     * Same lazy build-then-publish pattern as getApplication, over the merged factory list.
     */
    @Override
    public Factory getFactory() {
        if (_mergedFactory == null) {
            MergedFactoryImpl mergedFactory = 
                new MergedFactoryImpl(this.getFactories());
            synchronized (this) {
                _mergedFactory = mergedFactory;
            }
        }
        return _mergedFactory;
    }

    @Override
    public List getFactories() {
        if (_factories == null) {
            MergedList factories = new MergedList();
            for (FacesConfig fc: _getModels()) {
                factories.addCollection(fc.getFactories());
            }
            synchronized (this) {
                _factories = factories;
            }
        }
        return _factories;
    }

    @Override
    public Factory createFactory() {
        throw new UnsupportedOperationException();
    }

    @Override
    public List getBehaviors() {
      if (_behaviors == null) {
          MergedList behaviors = new MergedList();
          for (FacesConfig fc : _getModels()) {
              behaviors.addCollection(fc.getBehaviors());
          }
          synchronized (this) {
              _behaviors = behaviors;
          }
      }
      return _behaviors;
    }
    @Override
    public List getComponents() {
        if (_components == null) {
            MergedList components = new MergedList();
            for (FacesConfig fc: _getModels()) {
                components.addCollection(fc.getComponents());
            }
            synchronized (this) {
                _components = components;
            }
        }
        return _components;
    }

    /**
     * Returns the first match in model order. The cache and _clearCacheCount are read together
     * under the lock, the models are then searched without holding it, and the result is cached
     * only if no clear happened in between; a result found in models replaced mid-search still
     * goes back to this caller but is not stored.
     */
    @Override
    public Component getComponentByType(String componentType) {
        if (componentType == null) {
            throw new IllegalArgumentException("componentType must be non null");
        }
        int clearCacheCount;
        Object o;
        synchronized (this) {
            clearCacheCount = _clearCacheCount;
            if (_componentsByType == null) {
                _componentsByType = new HashMap();
            }
            o = _componentsByType.get(componentType);
        }
        if (o == null) {
            for (FacesConfig fc: _getModels()) {
                Component c = fc.getComponentByType(componentType);
                if (c != null) {
                    o = c;
                    break;
                }
            }
            // A miss is cached as _DUMMY so later calls skip the search: looking up an unknown
            // type scans all models once, then returns null from the cache until the next clear.
            if (o == null) {
                o = _DUMMY;
            }
            synchronized (this) {
                if (clearCacheCount == _clearCacheCount) {
                    // Equal counts also mean _clearCache has not nulled _componentsByType since it
                    // was read or created above.
                    _componentsByType.put(componentType, o);
                }
            }
        }
        return (o == _DUMMY)? null: (Component) o;
    }


    @Override
    public Behavior createBehavior(String behaviorId, String behaviorClass) {
        throw new UnsupportedOperationException();
    }
    @Override
    public Component createComponent(String componentType, String componentClass) {
        throw new UnsupportedOperationException();
    }

    /**
     * Unlike the other list getters, null or empty per-model lists are skipped, so a model whose
     * getConverters returns null does not break the merge.
     */
    @Override
    public List getConverters() {
        if (_converters== null) {
            MergedList converters = new MergedList();
            for (FacesConfig fc: _getModels()) {
                List c = fc.getConverters();
                if (c != null && !c.isEmpty()) {
                    converters.addCollection(c);
                }
            }
            synchronized (this) {
                _converters = converters;
            }
        }
        return _converters;
    }

    @Override
    public Converter createConverterWithId(String converterID, String converterClass) {
        throw new UnsupportedOperationException();
    }
    @Override
    public Converter createConverterWithClass(String converterForClass, String converterClass) {
        throw new UnsupportedOperationException();
    }

    /**
     * Merges beans by name: the first model in the ordered list that defines a name supplies that
     * bean, later beans with the same name are dropped, and beans with a null name are left out.
     * For example models A{cart} and B{cart, user} merge to [A's cart, B's user].
     */
    @Override
    public List getManagedBeans() {
        if (_managedBeans == null) {
            MergedList managedBeans = new MergedList();
            // names already added; the first bean with a given name wins
            HashSet<String> managedBeanNameHashSet = new HashSet<String>();
            for (FacesConfig fc: _getModels()) {
                Collection nc = fc.getManagedBeans();
                Iterator<ManagedBean> ni = nc.iterator();
                while (ni.hasNext()) {
                    ManagedBean newbie = ni.next();
                    String bname = newbie.getManagedBeanName();
                    if (bname != null && !managedBeanNameHashSet.contains(bname)) {
                        // add single bean
                        managedBeans.addCollection(Arrays.asList(newbie));
                        managedBeanNameHashSet.add(bname);
                    }
                }
            }
            synchronized (this) {
                _managedBeans = managedBeans;
            }
        }
        return _managedBeans;
    }

    @Override
    public List<String> getAvailableManagedBeanScopes() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ManagedBean createManagedBean(String managedBeanName, String managedBeanClass, String managedBeanScope) {
        throw new UnsupportedOperationException();
    }
    @Override
    public List getReferencedBeans() {
        if (_refBeans == null) {
            MergedList refBeans = new MergedList();
            for (FacesConfig fc: _getModels()) {
                refBeans.addCollection(fc.getReferencedBeans());
            }
            synchronized (this) {
                _refBeans = refBeans;
            }
        }
        return _refBeans;
    }


    @Override
    public ReferencedBean createReferencedBean(String referencedBeanName, String referencedBeanClass) {
        throw new UnsupportedOperationException();
    }
    @Override
    public List getLifeCycles() {
        if (_lifeCycles == null) {
            MergedList lifeCycles = new MergedList();
            for (FacesConfig fc: _getModels()) {
                lifeCycles.addCollection(fc.getLifeCycles());
            }
            synchronized (this) {
                _lifeCycles = lifeCycles;
            }
        }
        return _lifeCycles;
    }


    @Override
    public LifeCycle createLifeCycle() {
        throw new UnsupportedOperationException();
    }
    @Override
    public List getValidators() {
        if (_validators== null) {
            MergedList validators = new MergedList();
            for (FacesConfig fc: _getModels()) {
                validators.addCollection(fc.getValidators());
            }
            synchronized (this) {
                _validators = validators;
            }
        }
        return _validators;
    }

    @Override
    public Validator createValidator(String validatorID, String validatorClass) {
        throw new UnsupportedOperationException();
    }
    @Override
    public List getRenderKits() {
        if (_renderKits == null) {
            MergedList renderKits = new MergedList();
            for (FacesConfig fc: _getModels()) {
                renderKits.addCollection(fc.getRenderKits());
            }
            synchronized (this) {
                _renderKits = renderKits;
            }
        }
        return _renderKits;
    }

    @Override
    public RenderKit createRenderKit() {
        throw new UnsupportedOperationException();
    }

    /**
     * The cache has two levels, type to a map of family to renderer. A non-null cached entry is
     * returned at once from inside the lock; otherwise the models are searched in order without
     * the lock, and the first renderer found is stored under type then family, provided no cache
     * clear happened meanwhile.
     */
    @Override
    public Renderer getRendererByTypeAndFamily(String type, String family) {
        if (type == null) {
            throw new IllegalArgumentException("type must be non null");
        }
        if (family == null) {
            throw new IllegalArgumentException("family must be non null");
        }
        Object found = null;
        int clearCacheCount;
        Map familyMap;
        synchronized (this) {
            clearCacheCount = _clearCacheCount;
            if (_rendererByTypeAndFamily == null) {
                _rendererByTypeAndFamily = new HashMap();
            }
            familyMap = (Map) _rendererByTypeAndFamily.get(type);
            if (familyMap != null) {
                Object o = familyMap.get(family);
                if (o != null) {
                    return (o == _DUMMY)? null: (Renderer) o;
                }
            }
        }
        for (FacesConfig fc: _getModels()) {
            Renderer r = fc.getRendererByTypeAndFamily(type, family);
            if (r != null) {
                found = r;
                break;
            }
        }
        synchronized (this) {
            if (clearCacheCount == _clearCacheCount) {
                // familyMap is the one read earlier; it is created and put under type only on
                // first use of that type, and the matching count guarantees
                // _rendererByTypeAndFamily is still the map read or created above.
                if (familyMap == null) {
                    familyMap = new HashMap();
                    _rendererByTypeAndFamily.put(type, familyMap);
                }
                familyMap.put(family, found);
            }
        }
        return (found == _DUMMY)? null: (Renderer) found;
    }

    @Override
    public List getNavigationRules() {
        if (_rules == null) {
            MergedList rules = new MergedList();
            for (FacesConfig fc: _getModels()) {
                rules.addCollection(fc.getNavigationRules());
            }
            synchronized (this) {
                _rules = rules;
            }
        }
        return _rules;
    }

    @Override
    public NavigationRule createNavigationRule() {
        throw new UnsupportedOperationException();
    }

    @Override
    public List getFacesConfigExtensions() {
        if (_facesConfigExtensions == null) {
            MergedList facesConfigExtensions = new MergedList();
            for (FacesConfig fc: _getModels()) {
                facesConfigExtensions.addCollection(fc.getFacesConfigExtensions());
            }
            synchronized (this) {
                _facesConfigExtensions = facesConfigExtensions;
            }
        }
        return _facesConfigExtensions;
    }
    @Override
    public FacesConfigExtension createFacesConfigExtension(Object o) {
        throw new UnsupportedOperationException();
    }

    /**
     * The set is created on first add; being a set, adding the same listener twice keeps a single
     * entry.
     */
    @Override
    public void addFacesConfigListener(FacesConfigListener listener) {
        if (_listeners == null) {
            _listeners = new CopyOnWriteArraySet();
        }
        _listeners.add(listener);
    }
    @Override
    public void removeFacesConfigListener(FacesConfigListener listener) {
        if (_listeners != null) {
            _listeners.remove(listener);
        }
        //@note: makes no difference if listeners were successfully removed or not
        if (_listeners != null && _listeners.isEmpty()) {
            _listeners = null;
        }
    }
    
    @Override
    public boolean isMutable() { return false; }

    //----------------------------------------------------------------------
    // Private methods
    //----------------------------------------------------------------------
    private Iterable<FacesConfig> _getModels() {
        // Getters iterate through this rather than _models so a null field reads as no models; the
        // field is also replaced with the empty set on that read.
        if (_models == null) {
            _models = Collections.EMPTY_SET;
        }
        return _models;
    }

    //
    // Send FacesConfigEvent to all registered FacesConfigListeners.
    //
    private void _fireFacesEvent(FacesConfig root) {
        // Iteration runs over a CopyOnWriteArraySet snapshot, so a listener that removes itself or
        // another during the callback does not disturb the loop. The event is built from this
        // merged view.
        if (_listeners != null) {
            FacesConfigEventImpl event = null;
            event = new FacesConfigEventImpl(this, 30);
  
            Iterator i = _listeners.iterator();
            while (i.hasNext()) {
                FacesConfigListener l = (FacesConfigListener)i.next();
                    l.facesConfigChanged(event);
            }
        }
    }
    private void _fireFacesDestroyedEvent(FacesConfig root) {
        // Same as _fireFacesEvent but calls facesConfigDestroyed on each listener.
        if (_listeners != null) {
            FacesConfigEventImpl event = null;
            event = new FacesConfigEventImpl(this, 31);
  
            Iterator i = _listeners.iterator();
            while (i.hasNext()) {
                FacesConfigListener l = (FacesConfigListener)i.next();
                    l.facesConfigDestroyed(event);
            }
        }
    }
  
    /**
     * Removes the given listener from every current model, then drops _configListener so the next
     * setModels with listeners builds a fresh ConfigListener and proxy. The models are copied
     * under the lock and the remove calls made outside it, so model code does not run while this
     * object's monitor is held. Its name and this instance are passed to WeakListenerProxy.create.
     */
    public void removeConfigListener(FacesConfigListener facesConfigListener) {
        Collection models;
        synchronized (this) {
            if (_models != null) {
                models = new ArrayList(_models);
            } else {
                models = null;
            }
        }
        if (models != null && facesConfigListener != null) {
            Iterator i = models.iterator();
            while (i.hasNext()) {
                FacesConfig fc = (FacesConfig) i.next();
                fc.removeFacesConfigListener(facesConfigListener);
            }
        }
        // Cleared even when nothing was removed, such as for a null listener or null _models.
        _configListener = null;
    }
    /**
     * Registered on each model through the proxy; it turns any model event into a cache clear plus
     * a forwarded event on this merged view.
     */
    private class ConfigListener implements FacesConfigListener {
        @Override
        public void facesConfigChanged(FacesConfigEvent e) {
            // when one of internal models changes
            _clearCache();
            // Clearing first means listeners reacting to the change rebuild merged data from the
            // updated model instead of reading old caches.
            _fireFacesEvent(e.getFacesConfig());
        }
  
        @Override
        public void facesConfigDestroyed(FacesConfigEvent e){
            // when one of internal models are destroyed
            _fireFacesDestroyedEvent(e.getFacesConfig());
            // Here listeners are notified before the clear, so during their callbacks the caches
            // still hold what was merged before the destroy.
            _clearCache();
        }
    }
    /**
     * Drops every cached list, map and merged wrapper so the next getter call rebuilds from
     * _models. Incrementing _clearCacheCount is what the two lookup methods compare against; on
     * int overflow it wraps, and the equality test still sees a change unless exactly 2^32 clears
     * happen during one lookup.
     */
    private synchronized void _clearCache() {
        _componentsByType = null;
        _rendererByTypeAndFamily = null;
        _validators = null;
        _renderKits = null;
        _rules = null;
        _factories = null;
        _behaviors = null;
        _components = null;
        _converters = null;
        _managedBeans = null;
        _lifeCycles = null;
        _refBeans = null;
        _apps = null;
        _mergedApplication = null;
        _mergedFactory = null;
        _facesConfigExtensions = null;
        _orderingErrorMessage = null;

        _clearCacheCount += 1;
    }

    /**
     * Always false for the merged view, whatever the individual models report.
     */
    @Override
    public boolean isMetadataComplete() {
        return false;
    }

    /**
     * Null unless the last setModels hit a ConfigurationException, and reset by any later cache
     * clear, including one caused by a model event.
     */
    @Override
    public String getOrderingErrorMessage() {
        return _orderingErrorMessage;
    }

// Debugging support 
  /**
   * Reads whether instance tracking is switched on by system property.
   */

  private static boolean getInstanceTrackingOn() {
      // Read under doPrivileged so the property lookup is allowed under a security manager; a
      // missing property defaults to "false", and any value Boolean.parseBoolean does not read as
      // true leaves tracking off.
      String instanceTrackingOn =           
          (String) AccessController.doPrivileged(new PrivilegedAction() {
             @Override
             public Object run() {
                 return System.getProperty("jdev.webapp.faces.config.track.instances", "false");
             }
          });
     return Boolean.parseBoolean(instanceTrackingOn);
  }                              
                                                   
  /**
   * Read once when the class is initialised; setting the property later has no effect.
   */
  private static boolean m_InstanceTrackingOn = getInstanceTrackingOn();
  /**
   * Loaded by track on first use when tracking is on.
   */
  private static Class m_DebuggingInstanceCounterClass;


  /**
   * When tracking is on, passes the instance to the static trackInstance(Object) of a class loaded
   * by name through reflection, so this class needs no compile-time link to it. Any failure,
   * including the class being absent, is printed and swallowed, so construction never fails
   * because of tracking. The method is looked up again on every call.
   */
  private static void track(Object instance) {
    if (m_InstanceTrackingOn) {
      try {
        if (m_DebuggingInstanceCounterClass == null) {
          m_DebuggingInstanceCounterClass =
              Class.forName(
                  "oracle.jdevimpl.webapp.faces.config.modelimpl.DebuggingInstanceCounter");

        }
        Method trackInstanceMethod =
          m_DebuggingInstanceCounterClass.getMethod("trackInstance", Object.class);
        trackInstanceMethod.invoke(null, instance);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

    //----------------------------------------------------------------------
    // Private data
    //----------------------------------------------------------------------
    private static final Object _DUMMY = new Object();

    /**
     * Merged wrappers built by getApplication and getFactory; nulled by _clearCache.
     */
    private Application _mergedApplication;
    private Factory _mergedFactory;
    /**
     * Per-kind merged lists, each built lazily by its getter and nulled by _clearCache.
     */
    private MergedList _validators;
    private MergedList _renderKits;
    private MergedList _rules;
    private MergedList _factories;
    private MergedList _behaviors;
    private MergedList _components;
    private MergedList _converters;
    private MergedList _managedBeans;
    private MergedList _lifeCycles;
    private MergedList _refBeans;
    private MergedList _apps;
    private MergedList _facesConfigExtensions;
    /**
     * Lookup caches: component type to component or _DUMMY, and renderer type to a map of family
     * to renderer.
     */
    private HashMap _componentsByType;
    private HashMap _rendererByTypeAndFamily;

    /**
     * Listeners of this merged view; null while none are registered.
     */
    private CopyOnWriteArraySet _listeners;
    /**
     * The proxy registered on the models; removeConfigListener removes this instance from them.
     */
    private FacesConfigListener _facesConfigListener;

    /**
     * Listener wrapped by the proxy; nulled by removeConfigListener so setModels makes a new one.
     */
    private ConfigListener _configListener;

    /**
     * Flattened, ordered models; every getter reads them in this order, which decides the winner
     * in first-match lookups and managed bean name clashes.
     */
    private Collection<FacesConfig> _models;
    // message from the last failed ordering of _models
    private String _orderingErrorMessage;

    /**
     * Generation of the caches, bumped by each _clearCache so a lookup can tell its snapshot has
     * gone stale.
     */
    private int _clearCacheCount;
}
