/*
 * Turns a class carrying @ManagedBean into a managed bean model, reading its scope, eagerness,
 * name and @ManagedProperty fields through reflection with the supplied class loader.
 * getManagedBean drives the work. getScope maps the first scope annotation it finds through the
 * inherited SCOPES table. collectAnnotatedFields walks the class and its superclasses into a map
 * from property name to field, and getManagedProperties turns that map into property models. Most
 * members that cannot be read fall back to defaults, while a ClassNotFoundException anywhere in
 * the chain is printed and the bean comes back null.
 */
package oracle.jdevimpl.webapp.faces.config.annotation;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.util.Assert;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean.AnnotatedManagedBeanImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean.AnnotatedManagedPropertyImpl;

public class RuntimeManagedBeanHandler extends ManagedBeanHandler{
  
  private RuntimeManagedBeanHandler(){
  }

  /**
   * A class that cannot be loaded and a missing annotation type are both printed and answered with
   * false, so an unloadable class counts as not a managed bean.
   */
  public static boolean isAnnotatedManagedBean(ClassLoader classLoader, String fqClassName) {
    try {
      Class mClass = AnnotationScanner.loadClass(fqClassName, classLoader);
      Class annotationClass = AnnotationScanner.loadClass("javax.faces.bean.ManagedBean", classLoader);
      return mClass.isAnnotationPresent(annotationClass);      
    } catch (ClassNotFoundException cnfe) {
      Assert.printStackTrace(cnfe);
    } catch (NoClassDefFoundError ancdfe) { // requested managedBean annotation is not on the runtime
      Assert.printStackTrace(ancdfe);
    }
    return false;
  }
  
  @SuppressWarnings("unchecked")
  public static ManagedBean getManagedBean(ClassLoader classLoader, String fqClassName, URL owningUrl) {
      
    AnnotatedManagedBeanImpl annMBean = null;
    try {
      Class clazz = AnnotationScanner.loadClass(fqClassName, classLoader);
      Class mBeanAnnotationTypeClass = AnnotationScanner.loadClass("javax.faces.bean.ManagedBean", classLoader);
      Annotation mBeanAnnotation =  clazz.getAnnotation(mBeanAnnotationTypeClass);
      if (mBeanAnnotation != null) {
        Boolean eager = null;
        String mbName = null;
        String mbClassName = fqClassName;
        String mbScope = null;
        boolean isCustomScoped = false;
        // When the scope annotation found maps to "custom", the scope becomes the value member of
        // @CustomScoped, kept exactly as written and flagged through isCustomScoped. Any other
        // result is used directly as the scope name.
        String annotatedScope = getScope(classLoader, clazz);
        if (annotatedScope.equals("custom")){  // This class uses CustomScoped
          Annotation customScopedAnnotation = clazz.getAnnotation(AnnotationScanner.loadClass("javax.faces.bean.CustomScoped", classLoader));
          Class customScopedAnnotationTypeClass = AnnotationScanner.loadClass("javax.faces.bean.CustomScoped", classLoader);
          mbScope = (String)RuntimeAnnotationHandler.getArgumentValue(customScopedAnnotationTypeClass, customScopedAnnotation, "value");
          isCustomScoped = true;
        } else {
          mbScope = annotatedScope;
        }
        // eager is a boolean member returned boxed; null means it could not be read, and it is
        // then treated as false.
        eager = (Boolean)RuntimeAnnotationHandler.getArgumentValue(mBeanAnnotationTypeClass,mBeanAnnotation, "eager");
        if (eager == null){
          eager = false;
        }
        mbName = (String)RuntimeAnnotationHandler.getArgumentValue(mBeanAnnotationTypeClass,mBeanAnnotation, "name");
        // Same fallback as for referenced beans, so "pkg.LoginBean" gives "loginBean".
        if (mbName == null || mbName.length() == 0){
          mbName = RuntimeAnnotationHandler.convertToBeanName(mbClassName);
        }
        List<ManagedProperty> managedProperties = getManagedProperties(owningUrl, classLoader, clazz);
        annMBean = new AnnotatedManagedBeanImpl(owningUrl, eager, mbName, mbClassName, mbScope, isCustomScoped, managedProperties);

      }
    } catch (ClassNotFoundException cnfe) {
      Assert.printStackTrace(cnfe);
    }
    return annMBean;
  }
    
  @SuppressWarnings("unchecked")
  private static List<ManagedProperty> getManagedProperties(URL owningUrl, ClassLoader classLoader, Class mbClass) throws ClassNotFoundException{
    ArrayList<ManagedProperty> managedProperties = new ArrayList<ManagedProperty>();
    // Loaded directly with loadClass, so a missing ManagedProperty type throws
    // ClassNotFoundException up to getManagedBean, which then returns null.
    final Class managedPropertyClass = classLoader.loadClass("javax.faces.bean.ManagedProperty");
    Map<String, Field> annotatedFields = new HashMap<String, Field>();
    collectAnnotatedFields(classLoader, mbClass, annotatedFields);
    
    if (!annotatedFields.isEmpty()) {
      Class[] par = new Class[0];
      Method mthdValue = null;
      Object[] args = new Object[0];
      try {
        // Looked up once, outside the loop, because the same member is read from the annotation on
        // every field.
        mthdValue = managedPropertyClass.getMethod("value", par);
      } catch (NoSuchMethodException nsme) {}

      for(Map.Entry<String, Field> entry: annotatedFields.entrySet()){
        Field f = entry.getValue();
        Annotation propertyAnnotation = f.getAnnotation(managedPropertyClass);
        String mpName = entry.getKey();
        String mpClass = f.getType().getName();
        String mpValue = "";        
        try {
          if (mthdValue != null){
            mpValue = (String)mthdValue.invoke(propertyAnnotation, args);
          }
        } catch (IllegalAccessException iae) {
        } catch (InvocationTargetException ite) {}
        AnnotatedManagedPropertyImpl annMProperty = new AnnotatedManagedPropertyImpl(owningUrl, mpName, mpClass, mpValue);
        managedProperties.add(annMProperty);
      }
    }    
    return managedProperties;
  }
  
  @SuppressWarnings("unchecked")
  private static void collectAnnotatedFields(ClassLoader classLoader, Class<?> baseClass, Map<String, Field> annotatedFields) throws ClassNotFoundException {

    final Class managedPropertyClass = classLoader.loadClass("javax.faces.bean.ManagedProperty");

    Class[] par = new Class[0];
    Method mthd = null;
    Object[] args = new Object[0];
    try {
      mthd = managedPropertyClass.getMethod("name", par);
    } catch (NoSuchMethodException nsme) {}

    Field[] dFields = baseClass.getDeclaredFields();
    for (Field field : dFields) {
      final Annotation propertyAnnotation = field.getAnnotation(managedPropertyClass);
      if (propertyAnnotation != null) {
        String propName = null;
        try {
          if (mthd != null){
            propName = (String)mthd.invoke(propertyAnnotation, args);
          }
        } catch (IllegalAccessException iae) {
        } catch (InvocationTargetException ite) {}
        if (propName == null || propName.length() == 0){
          propName = field.getName();
        }
        if (!annotatedFields.containsKey(propName)) {
          annotatedFields.put(propName, field);
        }
      }
    }
    Class<?> superClass = baseClass.getSuperclass();
    if (!Object.class.equals(superClass)) {
      collectAnnotatedFields(classLoader, superClass, annotatedFields);
    }
  }

  /**
   * Returns the scope mapped to the first SCOPES key whose annotation is present on the class,
   * checking keys in that map's iteration order. Returns "request" when none is present. Each key
   * is loaded as a class, and a key that fails to load throws ClassNotFoundException up to
   * getManagedBean.
   */
  private static String getScope(ClassLoader classLoader, Class mbClass) throws ClassNotFoundException{
    for(String scopeClassName:SCOPES.keySet()){
      Annotation a = mbClass.getAnnotation(classLoader.loadClass(scopeClassName));
      if (a != null){
        return SCOPES.get(scopeClassName); 
      }
    }
    
    return "request";
  }
}
