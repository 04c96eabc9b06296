/*
 * Checks that a FacesConfig model built from annotated classes reports the expected managed beans,
 * converters, components, validators, renderers and behaviors for two projects, project1 and
 * project2, the second of which comes from a jar and whose names and IDs mostly end in ".jar".
 * runTests calls the checks in a fixed order. Most checks first index the model's raw list by
 * class name (or, for managed properties, by property name), then look up each expected entry and
 * compare its attributes with string literals. Any failed check throws a RuntimeException, so the
 * first mismatch ends the whole run.
 */
package oracle.jdevimpl.webapp.faces.config.annotation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.behavior.Behavior;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdeveloper.faces.model.validator.Validator;
import oracle.jdeveloper.faces.util.FacesConfigUtil;

/**
 * Tests that annotated components supply correct information for all 
 * supported Faces components.
 */ 
public class AnnotatedFacesConfigComponentsTestSuite {

    /**
     * Model under test, shared by every check; it is only read, never changed.
     */
    FacesConfig fc;    
     
    public AnnotatedFacesConfigComponentsTestSuite(FacesConfig facesConfig) {
        this.fc = facesConfig;        
    }
    
    /**
     * Runs managed beans, converters, components, validators, renderers and behaviors in that
     * order; a failure in an earlier check throws before the later ones run.
     */
    public void runTests() {  
        doManagedBeansTest();
        doConvertersTest();
        doComponentsTest();
        doValidatorsTest();
        doRenderersTest();
        doBehaviorsTest();
    }
    /**
     * Tests all managed bean APIs on retrieved managed beans for 
     * correctness.
     */ 
    private void doManagedBeansTest() {
        // The list is raw, so each element is cast to ManagedBean inside getManagedBeanMap; a null
        // list would fail there with a NullPointerException.
        List managedBeans = fc.getManagedBeans();  
        int count = 0;
        // Beans are keyed by class name, so the lookups below use fully qualified class names such
        // as "project1.ManagedBean1" rather than bean names.
        Map<String,ManagedBean> mbMap = getManagedBeanMap(managedBeans);         
        ManagedBean mb = mbMap.get("project1.ManagedBean1");
        // Checked first so the getters below never run on a missing bean; a null bean ends the
        // test here.
        assertTrue(mb != null);
        count++;        
        // test properties on managedbean typical case
        assertTrue(mb.isEager());
        assertTrue(mb.getManagedBeanName().equals("annManagedBean1"));
        assertTrue(mb.getManagedBeanClass().equals("project1.ManagedBean1"));
        assertTrue(mb.getManagedBeanScope().equals("none"));
        // The typical bean must not be reported as custom scoped, unlike ManagedBean2 below.
        assertFalse(FacesConfigUtil.isManagedBeanAnnotatedCustomScoped(mb));
        // test properties on 4 managed properties
        List managedProperties = mb.getManagedProperties();
        // Exactly four properties; they are then indexed by property name so the check does not
        // depend on list order.
        assertTrue(managedProperties.size() == 4);
        Map<String,ManagedProperty> mpMap = getManagedPropertyMap(managedProperties);
        ManagedProperty mp = mpMap.get("foo");
        assertTrue(mp != null);
        assertTrue(mp.getPropertyName().equals("foo"));
        assertTrue(mp.getPropertyClass().equals("java.lang.String"));
        // Values are compared as the strings written in the annotations, so the int property holds
        // "1", not the number 1.
        assertTrue(mp.getValue().equals("FooValue"));
        mp = mpMap.get("bar");
        assertTrue(mp != null);
        assertTrue(mp.getPropertyName().equals("bar"));
        assertTrue(mp.getPropertyClass().equals("int"));
        assertTrue(mp.getValue().equals("1"));
        mp = mpMap.get("elProperty");
        assertTrue(mp != null);
        assertTrue(mp.getPropertyName().equals("elProperty"));
        assertTrue(mp.getPropertyClass().equals("java.lang.String"));
        // The EL expression comes back verbatim as a string, not evaluated.
        assertTrue(mp.getValue().equals("#{elPropertyValue}"));
        mp = mpMap.get("integerProperty");
        assertTrue(mp != null);
        assertTrue(mp.getPropertyName().equals("integerProperty"));
        assertTrue(mp.getPropertyClass().equals("java.lang.Integer"));
        assertTrue(mp.getValue().equals("100"));
        
        // test on Custom Scoped ManagedBean
        mb = mbMap.get("project1.ManagedBean2");
        assertTrue(mb != null);
        count++;        
        // test properties on managedbean custom scoped
        assertFalse(mb.isEager());
        assertTrue(mb.getManagedBeanName().equals("annManagedBean2"));
        assertTrue(mb.getManagedBeanClass().equals("project1.ManagedBean2"));
        // EL scope is returned instead of custom scope class name
        assertTrue(mb.getManagedBeanScope().equals("#{customScopeFoo}"));
        // The EL scope string above and this helper must agree that the bean is custom scoped.
        assertTrue(FacesConfigUtil.isManagedBeanAnnotatedCustomScoped(mb));
        // test properties on 0 managed properties
        managedProperties = mb.getManagedProperties();
        // A custom-scoped bean here declares no managed properties, so an empty list is expected
        // rather than null.
        assertTrue(managedProperties.size() == 0);
        
        // test on jar ManagedBean
        mb = mbMap.get("project2.ManagedBean1");
        assertTrue(mb != null);
        count++;
        // test properties on jar managedbean typical case
        assertTrue(mb.isEager());
        // Jar beans carry the same annotations as project1 except that names end in ".jar", e.g.
        // "annManagedBean1" becomes "annManagedBean1.jar".
        assertTrue(mb.getManagedBeanName().equals("annManagedBean1" + ".jar"));
        assertTrue(mb.getManagedBeanClass().equals("project2.ManagedBean1"));
        assertTrue(mb.getManagedBeanScope().equals("none"));
        assertFalse(FacesConfigUtil.isManagedBeanAnnotatedCustomScoped(mb));
        // test properties on 4 managed properties
        managedProperties = mb.getManagedProperties();
        // The jar copy of ManagedBean1 must expose the same four properties with the same values
        // as the project1 one.
        assertTrue(managedProperties.size() == 4);
        mpMap = getManagedPropertyMap(managedProperties);
        mp = mpMap.get("foo");
        assertTrue(mp != null);
        assertTrue(mp.getPropertyName().equals("foo"));
        assertTrue(mp.getPropertyClass().equals("java.lang.String"));
        assertTrue(mp.getValue().equals("FooValue"));
        mp = mpMap.get("bar");
        assertTrue(mp != null);
        assertTrue(mp.getPropertyName().equals("bar"));
        assertTrue(mp.getPropertyClass().equals("int"));
        assertTrue(mp.getValue().equals("1"));
        mp = mpMap.get("elProperty");
        assertTrue(mp != null);
        assertTrue(mp.getPropertyName().equals("elProperty"));
        assertTrue(mp.getPropertyClass().equals("java.lang.String"));
        assertTrue(mp.getValue().equals("#{elPropertyValue}"));
        mp = mpMap.get("integerProperty");
        assertTrue(mp != null);
        assertTrue(mp.getPropertyName().equals("integerProperty"));
        assertTrue(mp.getPropertyClass().equals("java.lang.Integer"));
        assertTrue(mp.getValue().equals("100"));

        // test on jar ManagedBean Custom Scoped
        mb = mbMap.get("project2.ManagedBean2");
        assertTrue(mb != null);
        count++;
        // test properties on jar managedbean custom scoped
        assertFalse(mb.isEager());
        assertTrue(mb.getManagedBeanName().equals("annManagedBean2" + ".jar"));
        assertTrue(mb.getManagedBeanClass().equals("project2.ManagedBean2"));
        // The jar's custom-scoped bean reports the same EL scope string as project1's.
        assertTrue(mb.getManagedBeanScope().equals("#{customScopeFoo}"));
        assertTrue(FacesConfigUtil.isManagedBeanAnnotatedCustomScoped(mb));
        // test properties on 0 managed properties
        managedProperties = mb.getManagedProperties();
        assertTrue(managedProperties.size() == 0);
        // Four beans were looked up: two from project1 and two from the jar.
        assertTrue(count == 4);  
    }
    
    /**
     * Later beans with the same class name replace earlier ones, so each class appears once; a
     * non-ManagedBean element throws ClassCastException.
     */
    private Map<String, ManagedBean> getManagedBeanMap(List managedBeans) {
        HashMap<String, ManagedBean> hm = new HashMap<String, ManagedBean>();
        for(Object mObject:managedBeans) {
            hm.put(((ManagedBean)mObject).getManagedBeanClass(),
                ((ManagedBean)mObject));
        }         
        return hm;
    }
    /**
     * Keys by property name; a repeated name keeps only the last property with that name.
     */
    private Map<String, ManagedProperty> getManagedPropertyMap(List managedProperties) {
        HashMap<String, ManagedProperty> hm =                       
            new HashMap<String, ManagedProperty>();
        for(Object mpObject:managedProperties) {
            hm.put(((ManagedProperty)mpObject).getPropertyName(),
                ((ManagedProperty)mpObject));
        }        
        return hm;
    }

    /**
     * Tests all converter APIs on retrieved converters for 
     * correctness.                                            
     */                                                        
    private void doConvertersTest() {                          
        List converters = fc.getConverters();                 
        // Keyed by class name because converter IDs repeat (two converters share
        // "test-converter"); keying by ID would keep only one of them.
        Map<String,Converter> map = getConverterMap(converters);                  
        int count = 0;
        //
        // test project1 converters
        //
        // test converter that uses @FacesConverter
        Converter converter = map.get("project1.FacesConverter1");
        assertTrue(converter != null);
        count++;
        assertTrue(converter.getConverterClass().equals("project1.FacesConverter1"));        
        assertTrue(converter.getConverterID().equals("test-converter"));
        // An ID-based converter reports no for-class.
        assertTrue(converter.getConverterForClass() == null);

        // test 2nd converter that uses @FacesConverter with same id
        converter = map.get("project1.FacesConverter2");
        assertTrue(converter != null);
        count++;
        assertTrue(converter.getConverterClass().equals("project1.FacesConverter2"));        
        assertTrue(converter.getConverterID().equals("test-converter"));
        assertTrue(converter.getConverterForClass() == null);

        // test converter that uses @FacesConverter ForClass
        converter = map.get("project1.FacesConverter3");
        assertTrue(converter != null);
        count++;
        assertTrue(converter.getConverterClass().equals("project1.FacesConverter3"));        
        // A for-class converter is the reverse case: a null ID and a for-class name.
        assertTrue(converter.getConverterID() == null);
        assertTrue(converter.getConverterForClass().equals("project1.TestObject"));

        converter = map.get("project1.FacesConverter4");
        assertTrue(converter != null);
        count++;
        assertTrue(converter.getConverterClass().equals("project1.FacesConverter4"));        
        assertTrue(converter.getConverterID() == null);
        // FacesConverter4 is expected to report "java.lang.Object" as its for-class.
        assertTrue(converter.getConverterForClass().equals("java.lang.Object"));
        
        //
        // test project2(jar) converters
        //        
        // test converter that uses @FacesConverter
        converter = map.get("project2.FacesConverter1");
        assertTrue(converter != null);
        count++;
        assertTrue(converter.getConverterClass().equals("project2.FacesConverter1"));
        // Jar converter IDs get the ".jar" suffix, e.g. "test-converter.jar".
        assertTrue(converter.getConverterID().equals("test-converter.jar"));
        assertTrue(converter.getConverterForClass() == null);

        // test 2nd converter that uses @FacesConverter with same id
        converter = map.get("project2.FacesConverter2");
        assertTrue(converter != null);
        count++;
        assertTrue(converter.getConverterClass().equals("project2.FacesConverter2"));
        assertTrue(converter.getConverterID().equals("test-converter.jar"));
        assertTrue(converter.getConverterForClass() == null);

        // test converter that uses @FacesConverter ForClass
        converter = map.get("project2.FacesConverter3");
        assertTrue(converter != null);
        count++;
        assertTrue(converter.getConverterClass().equals("project2.FacesConverter3"));
        assertTrue(converter.getConverterID() == null);
        assertTrue(converter.getConverterForClass().equals("project2.TestObject"));

        converter = map.get("project2.FacesConverter4");
        assertTrue(converter != null);
        count++;
        assertTrue(converter.getConverterClass().equals("project2.FacesConverter4"));
        assertTrue(converter.getConverterID() == null);
        assertTrue(converter.getConverterForClass().equals("java.lang.Object"));
        
        // Eight converters in all: four per project.
        assertTrue(count == 8);
    }

    /**
     * Same class-name keying as the other helpers; duplicates by class overwrite.
     */
    private Map<String, Converter> getConverterMap(List converters) {
        HashMap<String, Converter> hm = new HashMap<String, Converter>();
        for(Object cObject : converters) {       
            hm.put(((Converter)cObject).getConverterClass(), ((Converter)cObject));
        }         
        return hm;
    }
    
    /**
     * Checks one component per project; the jar one's type is the project1 type plus ".jar".
     */
    private void doComponentsTest() {
        List components = fc.getComponents();
        Map<String, Component> map = getComponentMap(components);
        int count = 0;

        Component component = map.get("project1.FacesComponent1");
        assertTrue(component != null);
        count++;
        assertTrue(component.getComponentClass().equals("project1.FacesComponent1"));
        assertTrue(component.getComponentType().equals("test.component1"));

        component = map.get("project2.FacesComponent1");
        assertTrue(component != null);
        count++;
        assertTrue(component.getComponentClass().equals("project2.FacesComponent1"));
        assertTrue(component.getComponentType().equals("test.component1.jar"));
        assertTrue(count == 2);        
    }

    /**
     * Keys components by component class.
     */
    private Map<String,Component> getComponentMap(List components) {
        HashMap<String, Component> hm = new HashMap<String, Component>();
        for(Object cObject : components) {       
            hm.put(((Component)cObject).getComponentClass(), ((Component)cObject));
        }         
        return hm;        
    }

    /**
     * Checks one validator per project; the jar validator's ID gets the ".jar" suffix.
     */
    private void doValidatorsTest() {
        List validators = fc.getValidators();
        Map<String, Validator> map = getValidatorMap(validators);
        int count = 0;

        Validator validator = map.get("project1.FacesValidator1");
        assertTrue(validator != null);
        count++;
        assertTrue(validator.getValidatorID().equals("facesvalidator1"));
        assertTrue(validator.getValidatorClass().equals("project1.FacesValidator1"));

        validator = map.get("project2.FacesValidator1");
        assertTrue(validator != null);
        count++;
        assertTrue(validator.getValidatorID().equals("facesvalidator1.jar"));
        assertTrue(validator.getValidatorClass().equals("project2.FacesValidator1"));
        assertTrue(count == 2);        
    }

    /**
     * Keys validators by validator class.
     */
    private Map<String,Validator> getValidatorMap(List validators) {
        HashMap<String, Validator> hm = new HashMap<String, Validator>();
        for(Object cObject : validators) {       
            hm.put(((Validator)cObject).getValidatorClass(), ((Validator)cObject));
        }         
        return hm;        
    }

    /**
     * Checks four referenced beans keyed by class name, two per project.
     */
    private void doReferencedBeansTest() {
        List referencedBeans = fc.getReferencedBeans();
        Map<String, ReferencedBean> map = getReferencedBeanMap(referencedBeans);
        int count = 0;

        ReferencedBean referencedBean = map.get("project1.ReferencedBean1");
        assertTrue(referencedBean != null);
        count++;
        assertTrue(referencedBean.getReferencedBeanName().equals("referencedBean1"));
        assertTrue(referencedBean.getReferencedBeanClass().equals("project1.ReferencedBean1"));

        referencedBean = map.get("project1.ReferencedBean2");
        assertTrue(referencedBean != null);
        count++;
        assertTrue(referencedBean.getReferencedBeanName().equals("referencedBean2"));
        assertTrue(referencedBean.getReferencedBeanClass().equals("project1.ReferencedBean2"));

        referencedBean = map.get("project2.ReferencedBean1");
        assertTrue(referencedBean != null);
        count++;
        // Here the jar bean keeps the plain name "referencedBean1", while ReferencedBean2 below is
        // expected with the ".jar" suffix.
        assertTrue(referencedBean.getReferencedBeanName().equals("referencedBean1"));
        assertTrue(referencedBean.getReferencedBeanClass().equals("project2.ReferencedBean1"));

        referencedBean = map.get("project2.ReferencedBean2");
        assertTrue(referencedBean != null);
        count++;
        assertTrue(referencedBean.getReferencedBeanName().equals("referencedBean2" + ".jar"));
        assertTrue(referencedBean.getReferencedBeanClass().equals("project2.ReferencedBean2"));
        assertTrue(count == 4);
     }

    /**
     * Keys referenced beans by referenced bean class.
     */
    private Map<String, ReferencedBean> getReferencedBeanMap(List referencedBeans) {
        HashMap<String, ReferencedBean> hm = new HashMap<String, ReferencedBean>();
        for(Object cObject : referencedBeans) {
            hm.put(((ReferencedBean)cObject).getReferencedBeanClass(), ((ReferencedBean)cObject));
        }
        return hm;
    }

    /**
     * Renderers are not indexed; each one is fetched straight from the model by its renderer type
     * and component family pair.
     */
    private void doRenderersTest() {
        int count = 0;

        // The arguments are renderer type then component family; the result must report back the
        // same two values plus the expected class.
        Renderer renderer = fc.getRendererByTypeAndFamily
            ("javax.faces.Table1", "javax.faces.Data1");
        assertTrue(renderer != null);
        count++;
        assertTrue(renderer.getRendererType().equals("javax.faces.Table1"));
        assertTrue(renderer.getComponentFamily().equals("javax.faces.Data1"));
        assertTrue(renderer.getRendererClass().equals("project1.FacesRenderer1"));

        renderer = fc.getRendererByTypeAndFamily
            ("javax.faces.Table2", "javax.faces.Data2");
        assertTrue(renderer != null);
        count++;
        assertTrue(renderer.getRendererType().equals("javax.faces.Table2"));
        assertTrue(renderer.getComponentFamily().equals("javax.faces.Data2"));
        assertTrue(renderer.getRendererClass().equals("project1.FacesRenderer2"));

        // The jar renderers are found by the suffixed pair, e.g. "javax.faces.Table1.jar" with
        // "javax.faces.Data1.jar".
        renderer = fc.getRendererByTypeAndFamily
            ("javax.faces.Table1.jar", "javax.faces.Data1.jar");
        assertTrue(renderer != null);
        count++;
        assertTrue(renderer.getRendererType().equals("javax.faces.Table1.jar"));
        assertTrue(renderer.getComponentFamily().equals("javax.faces.Data1.jar"));
        assertTrue(renderer.getRendererClass().equals("project2.FacesRenderer1"));

        renderer = fc.getRendererByTypeAndFamily
            ("javax.faces.Table2.jar", "javax.faces.Data2.jar");
        assertTrue(renderer != null);
        count++;
        assertTrue(renderer.getRendererType().equals("javax.faces.Table2.jar"));
        assertTrue(renderer.getComponentFamily().equals("javax.faces.Data2.jar"));
        assertTrue(renderer.getRendererClass().equals("project2.FacesRenderer2"));
        assertTrue(count == 4);
    }

    /**
     * Checks one behavior per project; the jar behavior's ID gets the ".jar" suffix.
     */
    private void doBehaviorsTest() {
        List behaviors = fc.getBehaviors();
        Map<String, Behavior> map = getBehaviorMap(behaviors);
        int count = 0;
        
        Behavior behavior = map.get("project1.FacesBehavior1");
        assertTrue(behavior != null);
        count++;
        assertTrue(behavior.getBehaviorId().equals("test.behavior1"));
        assertTrue(behavior.getBehaviorClass().equals("project1.FacesBehavior1"));
            
        behavior = map.get("project2.FacesBehavior1");
        assertTrue(behavior != null);
        count++;
        assertTrue(behavior.getBehaviorId().equals("test.behavior1.jar"));
        assertTrue(behavior.getBehaviorClass().equals("project2.FacesBehavior1"));
        assertTrue(count == 2);        
    }

    /**
     * Keys behaviors by behavior class.
     */
    private Map<String, Behavior> getBehaviorMap(List behaviors) {
        HashMap<String, Behavior> hm = new HashMap<String, Behavior>();
        for(Object cObject : behaviors) {
            hm.put(((Behavior)cObject).getBehaviorClass(), ((Behavior)cObject));
        }
        return hm;
    }


    /**
     * Fails by throwing an unchecked RuntimeException; the stack trace is printed before the
     * exception is rethrown to the caller.
     */
    private static void assertTrue(boolean condition) {
        try {
          if (!condition)
            throw new RuntimeException("AnnotatedFacesConfigComponentsTests.assertTrue()");
        } catch(RuntimeException rte) {
          // The exception is printed here and still rethrown, so a caller that catches it does not
          // hide where it came from.
          rte.printStackTrace();
          throw rte;
        }
    }
    
    /**
     * Mirror of assertTrue: a true condition prints a stack trace and throws.
     */
    private static void assertFalse(boolean condition) {
        try {
          if (condition)
            throw new RuntimeException("AnnotatedFacesConfigComponentsTests.assertFalse()");
        } catch(RuntimeException rte) {
          rte.printStackTrace();
          throw rte;
        }
    }

}
