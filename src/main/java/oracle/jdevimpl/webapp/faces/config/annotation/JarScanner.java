/*
 * Scans one JAR for JSF annotations on a worker thread and keeps what it finds. run calls scanJar,
 * which gets candidate class names from the inherited processJar. It then asks
 * RuntimeAnnotationHandler, through the given class loader, which annotations each class carries,
 * and builds one model object for each recognised annotation. Results go into per-kind sets owned
 * by the instance. Callers should await the shared latch before using the getters, since the sets
 * are filled without locking.
 */
package oracle.jdevimpl.webapp.faces.config.annotation;

import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import oracle.jdeveloper.faces.model.behavior.Behavior;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdeveloper.faces.model.validator.Validator;

public class JarScanner extends AnnotationScanner implements Runnable, FacesConfigAnnotation {

    /**
     * Creates a new instance of JarScanner
     */
    public JarScanner(CountDownLatch latch, URL jarUrl, ClassLoader classLoader) {
        // Only the class loader is checked, because every lookup in the scan goes through it.
        if (classLoader == null) throw new IllegalArgumentException();
        _latch = latch;
        _jarUrl = jarUrl;
        _classLoader = classLoader;
    }
    
    /**
     * Counts down only after scanJar returns or throws, so a waiter on the latch sees the finished
     * sets and is never left waiting.
     */
    public void run()     {
        try {
            scanJar();
        } finally {
            _latch.countDown();
        }
    }
    
    private void scanJar() {
        // Starts empty and is filled by processJar with the class names to inspect; nothing is
        // resolved until processJar returns.
        HashSet<String> annotatedClassList = new HashSet<>();
        processJar(_jarUrl, annotatedClassList);
        
        processAnnotatedClassListWithClassLoader(annotatedClassList);
    }

    private void processAnnotatedClassListWithClassLoader(HashSet<String> annotatedClassList) {
        for (String className : annotatedClassList) {
            // Determine if class is one of the types of JSF Artifacts we are scanning for
            Set<String> annotationTypes = RuntimeAnnotationHandler.getAnnotationTypes(_classLoader, className);
            for (String annotationType : annotationTypes) {
                // Every artifact is tagged with this scanner's JAR as its source.
                URL owningURL = _jarUrl;
                // Types are matched by exact javax class name; any other annotation falls through
                // every branch and is dropped.
                if (annotationType.equals("javax.faces.component.FacesComponent")) {
                    Component component = RuntimeAnnotationHandler.getComponent(_classLoader, className, owningURL);
                    // A null result means the handler built no model, so the class is skipped;
                    // duplicate models collapse because the sets use equals.
                    if (component != null) _components.add(component);
                } else if (annotationType.equals("javax.faces.convert.FacesConverter")) { 
                    Converter converter = RuntimeAnnotationHandler.getConverter(_classLoader, className, owningURL);  
                    if (converter != null) _converters.add(converter);
                } else if (annotationType.equals("javax.faces.validator.FacesValidator")) { 
                    Validator validator = RuntimeAnnotationHandler.getValidator(_classLoader, className, owningURL);
                    if (validator != null) _validators.add(validator);
                } else if (annotationType.equals("javax.faces.bean.ManagedBean")) { 
                    ManagedBean managedBean = RuntimeAnnotationHandler.getManagedBean(_classLoader, className, owningURL);
                    if (managedBean != null) _managedBeans.add(managedBean);
                } else if (annotationType.equals("javax.faces.bean.ReferencedBean")) { 
                    ReferencedBean referencedBean = RuntimeAnnotationHandler.getReferencedBean(_classLoader, className, owningURL);
                    if (referencedBean != null) _referencedBeans.add(referencedBean);
                } else if (annotationType.equals("javax.faces.render.FacesRenderer")) { 
                    Renderer renderer = RuntimeAnnotationHandler.getRenderer(_classLoader, className, owningURL);
                    if (renderer != null) _renderers.add(renderer);
                } else if (annotationType.equals("javax.faces.component.behavior.FacesBehavior")) { 
                    Behavior behavior = RuntimeAnnotationHandler.getBehavior(_classLoader, className, owningURL);
                    if (behavior != null) _behaviors.add(behavior);
                } else if (annotationType.equals("javax.faces.render.FacesBehaviorRenderer")) { 
                    Object behaviorRenderer = RuntimeAnnotationHandler.getBehaviorRenderer(_classLoader, className, owningURL);
                    if (behaviorRenderer != null) _behaviorRenderers.add(behaviorRenderer);
                } else if (annotationType.equals("javax.faces.event.NamedEvent")) { 
                    Object namedEvent = RuntimeAnnotationHandler.getNamedEvent(_classLoader, className, owningURL);
                    if (namedEvent != null) _namedEvents.add(namedEvent);
                }
            }   
        }    
    }
    
    /**
     * Lets callers tell which JAR a set of results came from when several scanners count down the
     * same latch.
     */
    public URL getJarUrl() {
        return _jarUrl;
    }
    
    /**
     * Returns a read-only view over the live set rather than a copy, so reading it while run is
     * still adding entries can show a partial or changing result.
     */
    @Override
    public Collection<Component> getComponents() {
        return Collections.unmodifiableSet(_components);
    }

    @Override
    public Collection<Converter> getConverters() {
        return Collections.unmodifiableSet(_converters);
    }

    @Override
    public Collection<Validator> getValidators() {
        return Collections.unmodifiableSet(_validators);
    }

    @Override
    public Collection<ManagedBean> getManagedBeans() {
        return Collections.unmodifiableSet(_managedBeans);
    }

    @Override
    public Collection<ReferencedBean> getReferencedBeans() {
        return Collections.unmodifiableSet(_referencedBeans);
    }

    @Override
    public Collection<Renderer> getRenderers() {
        return Collections.unmodifiableSet(_renderers);
    }

    @Override
    public Collection<Behavior> getBehaviors() {
        return Collections.unmodifiableSet(_behaviors);
    }

    @Override
    public Collection<Object> getBehaviorRenderers() {
        return Collections.unmodifiableSet(_behaviorRenderers);
    }

    @Override
    public Collection<Object> getNamedEvents() {
        return Collections.unmodifiableSet(_namedEvents);
    } 

    /**
     * Shared with the code that starts the scan; each scanner releases exactly one count, whether
     * the scan succeeds or throws.
     */
    private final CountDownLatch _latch;
    private final URL _jarUrl;
    private ClassLoader _classLoader;
    
    // Classes that must be scanned for with sets to track results.
    private HashSet<Component> _components = new HashSet<>();
    /**
     * Each set is written only by the scanning thread and should be read through the getters only
     * after the latch opens.
     */
    private HashSet<Converter> _converters = new HashSet<>(); 
    private HashSet<Validator> _validators = new HashSet<>(); 
    private HashSet<ManagedBean> _managedBeans = new HashSet<>(); 
    private HashSet<ReferencedBean> _referencedBeans = new HashSet<>(); 
    private HashSet<Renderer> _renderers = new HashSet<>(); 
    private HashSet<Behavior> _behaviors = new HashSet<>(); 
    private HashSet<Object> _behaviorRenderers = new HashSet<>(); 
    private HashSet<Object> _namedEvents = new HashSet<>(); 
}
