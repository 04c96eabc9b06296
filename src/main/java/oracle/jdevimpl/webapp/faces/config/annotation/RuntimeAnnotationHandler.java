/*
 * Builds IDE model objects for JSF artifacts declared by annotations: the scanned class and the
 * annotation type are both loaded by name through the supplied class loader, and the annotation is
 * read through reflection instead of being referenced as a compile-time type. Each static getter
 * follows one path: it loads the class, looks up one annotation, pulls its members through
 * getArgumentValue, and wraps them with the owning URL in one of the Annotated...Impl model
 * classes. A getter returns null when the annotation is absent or a class cannot be loaded.
 * getAnnotationTypes reports which of the inherited FACES_ANNOTATIONS names a class carries.
 * Managed beans are forwarded to RuntimeManagedBeanHandler, which reuses getArgumentValue and
 * convertToBeanName.
 */
package oracle.jdevimpl.webapp.faces.config.annotation;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import oracle.ide.util.Assert;
import oracle.jdevimpl.webapp.faces.config.modelimpl.behavior.AnnotatedBehaviorImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.component.AnnotatedComponentImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.converter.AnnotatedConverterImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.referencedBean.AnnotatedReferencedBeanImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.renderer.AnnotatedBehaviorRendererImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.renderer.AnnotatedRendererImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.validator.AnnotatedValidatorImpl;

public class RuntimeAnnotationHandler extends AnnotationHandler{
  
  // Annotations
  protected static final String COMPONENT="javax.faces.component.FacesComponent"; 
  protected static final String CONVERTER="javax.faces.convert.FacesConverter"; 
  protected static final String VALIDATOR="javax.faces.validator.FacesValidator"; 
  protected static final String MANAGED_BEAN="javax.faces.bean.ManagedBean";
  protected static final String REFERENCED_BEAN="javax.faces.bean.ReferencedBean";
  protected static final String RENDERER="javax.faces.render.FacesRenderer";
  protected static final String BEHAVIOR="javax.faces.component.behavior.FacesBehavior";
  protected static final String BEHAVIOR_RENDERER="javax.faces.render.FacesBehaviorRenderer";
  protected static final String NAMED_EVENT="javax.faces.event.NamedEvent";
    
  
  /**
   * Private because the class offers only static helpers and is never instantiated.
   */
  private RuntimeAnnotationHandler(){
  }
  
  /**
   * Returns the subset of FACES_ANNOTATIONS present on the class, or an empty set when none apply.
   * The scanned class is reloaded on every pass of the loop. A ClassNotFoundException for either
   * name is printed and that entry is skipped. A NoClassDefFoundError, raised when the annotation
   * type is not on the runtime, is skipped silently, so the remaining annotation names are still
   * checked.
   */
  public static Set<String> getAnnotationTypes(ClassLoader classLoader, String fqClassName) {
    
    HashSet<String> annotationTypes = new HashSet<String>();
    for (String annotation:FACES_ANNOTATIONS) {
      try {
        Class mClass = AnnotationScanner.loadClass(fqClassName, classLoader);
        Class annotationClass = AnnotationScanner.loadClass(annotation, classLoader);
        if (mClass.isAnnotationPresent(annotationClass)){
          annotationTypes.add(annotation);
        }
      } catch (ClassNotFoundException cnfe) {
        Assert.printStackTrace(cnfe);
      } catch (NoClassDefFoundError ancdfe) { // requested annotation is not on the runtime
      }
    }
    return annotationTypes;
  }
    
  public static oracle.jdeveloper.faces.model.component.Component getComponent(ClassLoader classLoader,
                                                                     String fqClassName, URL owningUrl) {

    AnnotatedComponentImpl annComponent = null;
    try {
      Class clazz = AnnotationScanner.loadClass(fqClassName, classLoader);
      Class annotationTypeClass = AnnotationScanner.loadClass(COMPONENT, classLoader);
      // The raw Class returned by loadClass makes getAnnotation an unchecked call, and the result
      // is typed only as Annotation because the annotation interface is unknown at compile time.
      @SuppressWarnings("unchecked")
      Annotation annotation =  clazz.getAnnotation(annotationTypeClass);
      if (annotation != null){
        String componentType = (String)getArgumentValue(annotationTypeClass, annotation, "value");
        String componentClass = fqClassName;
        annComponent = new AnnotatedComponentImpl(owningUrl, componentType, componentClass, null);
      }
    } catch (ClassNotFoundException cnfe) {
      Assert.printStackTrace(cnfe);
    }
    return annComponent;
  }

  public static oracle.jdeveloper.faces.model.converter.Converter getConverter(ClassLoader classLoader,
                                                                     String fqClassName, URL owningUrl) {

    AnnotatedConverterImpl annConverter = null;
    try {
      Class clazz = AnnotationScanner.loadClass(fqClassName, classLoader);
      Class annotationTypeClass = AnnotationScanner.loadClass(CONVERTER, classLoader);
      @SuppressWarnings("unchecked")
      Annotation annotation =  clazz.getAnnotation(annotationTypeClass);
      if (annotation != null){
        String converterId = (String)getArgumentValue(annotationTypeClass, annotation, "value");
        String converterClass = fqClassName;
        String converterForClass = null;
        // An empty value means the converter is registered by target type rather than by id: the
        // id becomes null and forClass is read instead. For example, value "" with forClass
        // java.util.Date gives id null and forClass "java.util.Date". A value of "myConv" gives id
        // "myConv", and forClass stays null even when the annotation sets it.
        if (0 == converterId.length()){
          converterId = null;
          Class converterClazz = (Class)getArgumentValue(annotationTypeClass, annotation, "forClass");
          if (converterClazz != null) {
            converterForClass = converterClazz.getName();
          }
        }
        annConverter = new AnnotatedConverterImpl(owningUrl, converterId, converterForClass, converterClass);
      }
    } catch (ClassNotFoundException cnfe) {
      Assert.printStackTrace(cnfe);
    }
    return annConverter;

  }

  public static oracle.jdeveloper.faces.model.validator.Validator getValidator(ClassLoader classLoader,
                                                                     String fqClassName, URL owningUrl) {
    AnnotatedValidatorImpl annValidator = null;
    try {
      Class clazz = AnnotationScanner.loadClass(fqClassName, classLoader);
      Class annotationTypeClass = AnnotationScanner.loadClass(VALIDATOR, classLoader);
      @SuppressWarnings("unchecked")
      Annotation annotation =  clazz.getAnnotation(annotationTypeClass);
      if (annotation != null){
        String validatorId = (String)getArgumentValue(annotationTypeClass, annotation, "value");
        String validatorClass = fqClassName;
        annValidator = new AnnotatedValidatorImpl(owningUrl, validatorId, validatorClass);
      }
    } catch (ClassNotFoundException cnfe) {
      Assert.printStackTrace(cnfe);
    }
    return annValidator;

  }

  /**
   * Managed beans need scope and property scanning, which RuntimeManagedBeanHandler performs; this
   * method only forwards the arguments.
   */
  public static oracle.jdeveloper.faces.model.managedBean.ManagedBean getManagedBean(ClassLoader classLoader,
                                               String fqClassName, URL owningUrl) {
    return RuntimeManagedBeanHandler.getManagedBean(classLoader, fqClassName, owningUrl);
  }
  
  public static oracle.jdeveloper.faces.model.referencedBean.ReferencedBean getReferencedBean(ClassLoader classLoader,
                                               String fqClassName, URL owningUrl) {
    AnnotatedReferencedBeanImpl annReferencedBean = null;
    try {
      Class clazz = AnnotationScanner.loadClass(fqClassName, classLoader);
      Class annotationTypeClass = AnnotationScanner.loadClass(REFERENCED_BEAN, classLoader);
      @SuppressWarnings("unchecked")
      Annotation annotation =  clazz.getAnnotation(annotationTypeClass);
      if (annotation != null){
        String referencedBeanName = (String)getArgumentValue(annotationTypeClass, annotation, "name");
        // A missing or empty name falls back to the simple class name with its first letter
        // lowercased, so "pkg.UserPrefs" becomes "userPrefs".
        if (referencedBeanName == null || referencedBeanName.length() == 0){
          referencedBeanName = convertToBeanName(fqClassName);
        }
        String referencedBeanClass = fqClassName;
        annReferencedBean = new AnnotatedReferencedBeanImpl(owningUrl, referencedBeanName, referencedBeanClass);
      }
    } catch (ClassNotFoundException cnfe) {
      Assert.printStackTrace(cnfe);
    }
    return annReferencedBean;
  }

  public static oracle.jdeveloper.faces.model.renderer.Renderer getRenderer(ClassLoader classLoader,
                                                       String fqClassName, URL owningUrl) {
    AnnotatedRendererImpl annRenderer = null;
    try {
      Class clazz = AnnotationScanner.loadClass(fqClassName, classLoader);
      Class annotationTypeClass = AnnotationScanner.loadClass(RENDERER, classLoader);
      @SuppressWarnings("unchecked")
      Annotation annotation =  clazz.getAnnotation(annotationTypeClass);
      if (annotation != null){
        String renderKitId = (String)getArgumentValue(annotationTypeClass, annotation, "renderKitId");
        String componentFamily = (String)getArgumentValue(annotationTypeClass, annotation, "componentFamily");
        String rendererType = (String)getArgumentValue(annotationTypeClass, annotation, "rendererType");
        String rendererClass = fqClassName;
        annRenderer = new AnnotatedRendererImpl(owningUrl, renderKitId, componentFamily,
                                                rendererType, rendererClass);
      }
    } catch (ClassNotFoundException cnfe) {
      Assert.printStackTrace(cnfe);
    }
    return annRenderer;

  }

  public static oracle.jdeveloper.faces.model.behavior.Behavior getBehavior(ClassLoader classLoader,
                                                       String fqClassName, URL owningUrl) {
    oracle.jdeveloper.faces.model.behavior.Behavior annBehavior = null;
    try {
      Class clazz = AnnotationScanner.loadClass(fqClassName, classLoader);
      Class annotationTypeClass = AnnotationScanner.loadClass(BEHAVIOR, classLoader);
      @SuppressWarnings("unchecked")
      Annotation annotation =  clazz.getAnnotation(annotationTypeClass);
      if (annotation != null){
        String behaviorId = (String)getArgumentValue(annotationTypeClass, annotation, "value");
        String behaviorClass = fqClassName;
        annBehavior = new AnnotatedBehaviorImpl(owningUrl, behaviorId, behaviorClass);
      }
    } catch (ClassNotFoundException cnfe) {
      Assert.printStackTrace(cnfe);
    }
    return annBehavior;

  }

  public static Object getBehaviorRenderer(ClassLoader classLoader,
                                           String fqClassName, URL owningUrl) {
    AnnotatedBehaviorRendererImpl annBehaviorRenderer = null;
    try {
      Class clazz = AnnotationScanner.loadClass(fqClassName, classLoader);
      Class annotationTypeClass = AnnotationScanner.loadClass(BEHAVIOR_RENDERER, classLoader);
      @SuppressWarnings("unchecked")
      Annotation annotation =  clazz.getAnnotation(annotationTypeClass);
      if (annotation != null){
        String renderKitId = (String)getArgumentValue(annotationTypeClass, annotation, "renderKitId");
        String rendererType = (String)getArgumentValue(annotationTypeClass, annotation, "rendererType");
        String rendererClass = fqClassName;
        annBehaviorRenderer = new AnnotatedBehaviorRendererImpl(owningUrl, renderKitId, rendererType, rendererClass);
      }
    } catch (ClassNotFoundException cnfe) {
      Assert.printStackTrace(cnfe);
    }
    return annBehaviorRenderer;
  }

  public static Object getNamedEvent(ClassLoader classLoader,
                                     String fqClassName, URL owningUrl) {
    Object annNamedEvent = null;
    try {
      Class clazz = AnnotationScanner.loadClass(fqClassName, classLoader);
      Class annotationTypeClass = AnnotationScanner.loadClass(NAMED_EVENT, classLoader);
      clazz.getAnnotation(annotationTypeClass);
    } catch (ClassNotFoundException cnfe) {
      Assert.printStackTrace(cnfe);
    }
    return annNamedEvent;
  }

  // util - get argument value
  protected static Object getArgumentValue(Class annotationTypeClass, Annotation annotation, String argumentName){
    
    // Reads one annotation member by name: it finds the public no-argument method of that name on
    // the loaded annotation type and invokes it on the annotation instance. Returns null when no
    // such member exists or the call fails, so every caller has to handle null. Primitive members
    // come back boxed, for example eager as a Boolean.
    Object argvalueObj = null;
    Class[] par = new Class[0];
    Object[] args = new Object[0];

    Method mthdName = null;
    try {
      mthdName = annotationTypeClass.getMethod(argumentName, par);
    } catch (NoSuchMethodException nsme) {}
    try {
      if (mthdName != null){
        argvalueObj = mthdName.invoke(annotation, args);          
      }
    } catch (IllegalAccessException iae) {
    } catch (InvocationTargetException ite) {}

    return argvalueObj;
  }

  protected static String extractClassName(String fqClassName) {
    // Strips the package, so "a.b.Foo" gives "Foo", and a name with no dot is returned unchanged.
    // A nested class name keeps its '$' part, so "a.Outer$Inner" gives "Outer$Inner".
    int i=fqClassName.lastIndexOf('.');
    if (i==-1) {
     return fqClassName;
    } else {
     return fqClassName.substring(i+1);
    }
  }

  protected static String convertToBeanName(String fqClassName) {
    String className = extractClassName(fqClassName);
    // Expects a non-empty simple name, since substring(0,1) throws on an empty one. Only the first
    // character is lowercased, so "URLHolder" becomes "uRLHolder".
    return className.substring(0,1).toLowerCase()+className.substring(1);
  }
}
