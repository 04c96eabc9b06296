/*
 * Scans one directory of compiled classes for JSF annotations and turns each annotated class into
 * a model object, kept in one set per annotation kind. A caller builds it with a shared
 * CountDownLatch, the directory URL and a class loader that can load those classes, runs it on a
 * worker thread, awaits the latch and only then reads the getters. scanClasses lists the class
 * files, derives each class name, asks RuntimeAnnotationHandler which annotation types the class
 * carries, and dispatches on each fully qualified type name to the matching factory call.
 */
package oracle.jdevimpl.webapp.faces.config.annotation;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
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

public class ClassesDirScanner  extends AnnotationScanner implements Runnable, FacesConfigAnnotation {

    /**
     * Each run counts the latch down once, so a latch shared by several scanners reaches zero only
     * after all of them finish; classLoader is what RuntimeAnnotationHandler uses to inspect each
     * class.
     */
    public ClassesDirScanner(CountDownLatch latch,
                         final URL classesUrl,
                         final ClassLoader classLoader) {
        this._latch = latch;
        this._dirUrl = classesUrl;
        this._classLoader = classLoader;
      
    }
    
    /**
     * countDown comes after the scan, even one that throws, so that a thread returning from await
     * sees every set fully filled and is never left waiting. The latch supplies the happens-before
     * ordering that the unsynchronised HashSets need.
     */
    public void run() {
        try {
            scanClasses();
        } finally {
            _latch.countDown();
        }
    }
    
    private void scanClasses() {
        try {
          // The URL must convert to a file URI; if toURI throws URISyntaxException, nothing in the
          // directory is scanned.
          Collection<File> classes = getClassListing(new File(_dirUrl.toURI()));
          for (File classFile : classes) {
              // The class name comes from the file path taken relative to the "/WEB-INF/classes/"
              // prefix, through a helper of the base class.
              String className = convertToClassName("/WEB-INF/classes/", classFile.toString());
              Set<String> annotationTypes = RuntimeAnnotationHandler.getAnnotationTypes(this._classLoader, className);
              // A class carrying several annotations is added to each matching set; annotation
              // names not tested below are ignored.
              for (String annotationType : annotationTypes) {
                  // MalformedURLException is a subtype of IOException, so a file whose URL cannot
                  // be formed ends the whole scan in the IOException handler and the remaining
                  // files are skipped.
                  URL owningURL = classFile.toURI().toURL();
                  if (annotationType.equals("javax.faces.component.FacesComponent")) {
                      Component component = RuntimeAnnotationHandler.getComponent(this._classLoader, className, owningURL);
                      // Null results are dropped in every branch, so the sets never hold null.
                      if (component != null) {
                          this._components.add(component);
                      }
                  } else if (annotationType.equals("javax.faces.convert.FacesConverter")) {
                      Converter converter = RuntimeAnnotationHandler.getConverter(this._classLoader, className, owningURL);
                      if (converter != null) {
                          this._converters.add(converter);
                      }
                  } else if (annotationType.equals("javax.faces.validator.FacesValidator")) {
                      Validator validator = RuntimeAnnotationHandler.getValidator(this._classLoader, className, owningURL);
                      if (validator != null) {
                          this._validators.add(validator);
                      }
                  } else if (annotationType.equals("javax.faces.bean.ManagedBean")) {
                      ManagedBean managedBean = RuntimeAnnotationHandler.getManagedBean(this._classLoader, className, owningURL);
                      if (managedBean != null) {
                          this._managedBeans.add(managedBean);
                      }
                  } else if (annotationType.equals("javax.faces.bean.ReferencedBean")) {
                      ReferencedBean referencedBean = RuntimeAnnotationHandler.getReferencedBean(this._classLoader, className, owningURL);
                      if (referencedBean != null) {
                          this._referencedBeans.add(referencedBean);
                      }
                  } else if (annotationType.equals("javax.faces.render.FacesRenderer")) {
                      Renderer renderer = RuntimeAnnotationHandler.getRenderer(this._classLoader, className, owningURL);
                      if (renderer != null) {
                          this._renderers.add(renderer);
                      }
                  } else if (annotationType.equals("javax.faces.component.behavior.FacesBehavior")) {
                      Behavior behavior = RuntimeAnnotationHandler.getBehavior(this._classLoader, className, owningURL);
                      if (behavior != null) {
                          this._behaviors.add(behavior);
                      }
                  } else if (annotationType.equals("javax.faces.render.FacesBehaviorRenderer")) {
                      Object behaviorRenderer = RuntimeAnnotationHandler.getBehaviorRenderer(this._classLoader, className, owningURL);
                      if (behaviorRenderer != null) {
                          this._behaviorRenderers.add(behaviorRenderer);
                      }
                  } else if (annotationType.equals("javax.faces.event.NamedEvent")) {
                      Object namedEvent = RuntimeAnnotationHandler.getNamedEvent(this._classLoader, className, owningURL);
                      if (namedEvent != null) {
                          this._namedEvents.add(namedEvent);
                      }
                  }
                }
            }
          }  catch (URISyntaxException uriexp) {
            // the directory cannot be scanned; keep what was collected so far
          } catch (IOException ioex) {
            // the directory cannot be scanned; keep what was collected so far
        }
    }
    
    /**
     * Returns the directory URL given to the constructor.
     */
    public URL getJarUrl(){
        return _dirUrl;
    }
    
    /**
     * Each getter returns a read-only view of the live set, not a copy, so it should be read only
     * after the latch has been awaited, when run has stopped writing.
     */
    public Collection<Component> getComponents() {
        return Collections.unmodifiableSet(_components);
    }
    
    public Collection<Converter> getConverters() {
        return Collections.unmodifiableSet(_converters);
    }
    
    public Collection<Validator> getValidators() {
        return Collections.unmodifiableSet(_validators);
    }
    
    public Collection<ManagedBean> getManagedBeans() {
        return Collections.unmodifiableSet(_managedBeans);
    }
    
    public Collection<ReferencedBean> getReferencedBeans() {
        return Collections.unmodifiableSet(_referencedBeans);
    }
    
    public Collection<Renderer> getRenderers() {
        return Collections.unmodifiableSet(_renderers);
    }
    
    public Collection<Behavior> getBehaviors() {
        return Collections.unmodifiableSet(_behaviors);
    }
    
    public Collection<Object>  getBehaviorRenderers() {
        return Collections.unmodifiableSet(_behaviorRenderers);
    }
    
    public Collection<Object>  getNamedEvents() {
        return Collections.unmodifiableSet(_namedEvents);
    }

    private final CountDownLatch _latch;
    private final URL _dirUrl;
    private ClassLoader _classLoader;
    /**
     * Plain HashSets written only by the scanning thread; model objects that are equal under
     * equals collapse into one entry even when they come from different classes.
     */
    private HashSet<Component> _components = new HashSet<Component>();
    private HashSet<Converter> _converters  = new HashSet<Converter>();
    private HashSet<Validator> _validators  = new HashSet<Validator>();
    private HashSet<ManagedBean> _managedBeans  = new HashSet<ManagedBean>();
    private HashSet<ReferencedBean> _referencedBeans  = new HashSet<ReferencedBean>();
    private HashSet<Renderer> _renderers  = new HashSet<Renderer>();
    private HashSet<Behavior> _behaviors  = new HashSet<Behavior>();
    private HashSet<Object> _behaviorRenderers  = new HashSet<Object>();
    private HashSet<Object> _namedEvents  = new HashSet<Object>();
    
}
