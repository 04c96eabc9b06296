/*
 * Builds a list of parsed configs from the argument paths in their given order, reporting and
 * dropping any path that is missing or cannot be parsed, then hands that list to
 * MergedFacesConfigImpl and queries the merged view. Each getter on the merged config returns a
 * raw List, so every element is cast to its model type before printing. Any ordering error message
 * is printed last, after all declarations.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdeveloper.faces.model.validator.Validator;
import oracle.jdevimpl.webapp.faces.config.modelimpl.MergedFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadOnlyFacesConfigImpl;

/**
 * Reads the faces-config files named on the command line, merges them in JSF ordering and prints
 * what the merged config declares.
 */
public class MergeExample
{
  public static void main(String[] args) throws Exception
  {
    List<FacesConfig> configs = new ArrayList<FacesConfig>();
    for (String arg : args)
    {
      File file = new File(arg);
      // create is reached only for regular files, and a null result from it counts as unreadable.
      // A missing path or a folder gives null directly, so both are reported as "no such file".
      FacesConfig config = file.isFile() ? ReadOnlyFacesConfigImpl.create(file.toURI().toURL()) : null;
      if (config == null)
        System.out.println("skipped " + arg + ": " + (file.isFile() ? "not a readable faces-config" : "no such file"));
      else
        configs.add(config);
    }
    FacesConfig merged = new MergedFacesConfigImpl(configs);
    for (Object o : merged.getManagedBeans())
    {
      ManagedBean bean = (ManagedBean)o;
      System.out.println("managed bean " + bean.getManagedBeanName() + ": " + bean.getManagedBeanClass() + " (" + bean.getManagedBeanScope() + ")");
    }
    for (Object o : merged.getComponents())
      System.out.println("component " + ((Component)o).getComponentType() + ": " + ((Component)o).getComponentClass());
    for (Object o : merged.getConverters())
    {
      Converter converter = (Converter)o;
      // Converters may lack an id. One with no id and the for-class java.lang.Integer prints
      // "converter for java.lang.Integer: ...".
      String key = converter.getConverterID() != null ? converter.getConverterID() : "for " + converter.getConverterForClass();
      System.out.println("converter " + key + ": " + converter.getConverterClass());
    }
    for (Object o : merged.getValidators())
      System.out.println("validator " + ((Validator)o).getValidatorID() + ": " + ((Validator)o).getValidatorClass());
    for (Object o : merged.getNavigationRules())
    {
      NavigationRule rule = (NavigationRule)o;
      // Prints one line per case, each repeating the rule's from-view id, so a rule with no cases
      // prints nothing.
      for (Object c : rule.getNavigationCases())
      {
        NavigationCase navigationCase = (NavigationCase)c;
        System.out.println("navigation " + rule.getFromViewId() + " --" + navigationCase.getFromOutcome() + "--> " + navigationCase.getToViewId());
      }
    }
    if (merged.getOrderingErrorMessage() != null)
      System.out.println("ordering error: " + merged.getOrderingErrorMessage());
  }
}
