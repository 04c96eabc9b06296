package oracle.jdevimpl.webapp.faces.config.modelimpl;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import static java.util.Arrays.asList;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.application.*;
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.base.Extension;
import oracle.jdeveloper.faces.model.behavior.Behavior;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdeveloper.faces.model.converter.ConverterExtension;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdeveloper.faces.model.facet.FacetExtension;
import oracle.jdeveloper.faces.model.factory.*;
import oracle.jdeveloper.faces.model.lifecycle.LifeCycle;
import oracle.jdeveloper.faces.model.managedBean.*;
import oracle.jdeveloper.faces.model.navigation.*;
import oracle.jdeveloper.faces.model.ordering.Name;
import oracle.jdeveloper.faces.model.ordering.Others;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdeveloper.faces.model.renderer.*;
import oracle.jdeveloper.faces.model.toolinfo.*;
import oracle.jdeveloper.faces.model.validator.Validator;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Node;

class ReadOnlyFacesConfigImplTest
{
  static URL res(String name)
  {
    return ReadOnlyFacesConfigImplTest.class.getResource("/" + name);
  }

  @SuppressWarnings("unchecked")
  static <T> List<String> map(List<?> list, Function<T, String> f)
  {
    List<String> out = new ArrayList<>();
    for (Object o : list)
      out.add(f.apply((T) o));
    return out;
  }

  /** An extension's content as "element=text". */
  static String ext(Object o)
  {
    Node n = (Node) ((Extension) o).getExtension();
    return n.getLocalName() + "=" + n.getTextContent();
  }

  static List<String> entries(List<?> l)
  {
    return map(l, (Object o) -> o instanceof Name ? ((Name) o).getName() : o instanceof Others ? "others" : "?");
  }

  /** Asserts every section of full-faces-config.xml through the FacesConfig API; shared by both readers. */
  static void checkFullSample(FacesConfig fc)
  {
    assertSame(FacesConfig.VERSION_2_1, fc.getVersion());
    assertFalse(fc.isMetadataComplete());
    assertEquals("full", fc.getName().getName());
    assertEquals(asList("alpha", "others"), entries(fc.getOrdering().getAfter().getEntries()));
    assertEquals(asList("omega"), entries(fc.getOrdering().getBefore().getEntries()));
    assertEquals(asList("alpha", "others"), entries(fc.getAbsoluteOrdering().getEntries()));

    assertEquals(1, fc.getApplications().size());
    Application app = fc.getApplication();
    assertEquals(asList("com.example.MyActionListener"), map(app.getActionListeners(), ActionListener::getClassName));
    assertEquals(asList("HTML_BASIC"), map(app.getDefaultRenderKitIDs(), DefaultRenderKitID::getDefaultRenderKitID));
    assertEquals(asList("com.example.Messages"), map(app.getMessageBundles(), MessageBundle::getClassName));
    assertEquals(asList("com.example.MyNavigationHandler"), map(app.getNavigationHandlers(), NavigationHandler::getClassName));
    assertEquals(asList("com.example.MyViewHandler"), map(app.getViewHandlers(), ViewHandler::getClassName));
    assertEquals(asList("com.example.MyStateManager"), map(app.getStateManagers(), StateManager::getClassName));
    assertEquals(asList("com.example.MyELResolver"), map(app.getElResolvers(), ElResolver::getClassName));
    assertEquals(asList("com.example.MyPropertyResolver"), map(app.getPropertyResolvers(), PropertyResolver::getClassName));
    assertEquals(asList("com.example.MyVariableResolver"), map(app.getVariableResolvers(), VariableResolver::getClassName));
    LocaleConfig lc = (LocaleConfig) app.getLocaleConfigs().get(0);
    assertEquals("en", lc.getDefaultLocale().getLocale());
    assertEquals(asList("de", "fr_CA"), map(lc.getSupportedLocales(), Locale::getLocale));
    Locale frCA = (Locale) lc.getSupportedLocales().get(1);
    assertEquals(asList("fr", "CA"), asList(frCA.getLanguage(), frCA.getCountry()));
    ResourceBundle rb = (ResourceBundle) app.getResourceBundles().get(0);
    assertEquals(asList("labels", "com.example.Labels"), asList(rb.getVarName(), rb.getBaseNameClass()));
    assertEquals(asList("app-ext=app"), map(app.getApplicationExtensions(), ReadOnlyFacesConfigImplTest::ext));

    Factory f = fc.getFactory();
    assertEquals(asList("com.example.AppFactory", "com.example.ExFactory", "com.example.ExtCtxFactory",
                         "com.example.FcFactory", "com.example.FaceletCacheFactory", "com.example.PvcFactory",
                         "com.example.LcFactory", "com.example.VdlFactory", "com.example.ThdFactory",
                         "com.example.RkFactory", "com.example.VcFactory"),
                 asList(((ApplicationFactory) f.getApplicationFactories().get(0)).getClassName(),
                         ((ExceptionHandlerFactory) f.getExceptionHandlerFactories().get(0)).getClassName(),
                         ((ExternalContextFactory) f.getExternalContextFactories().get(0)).getClassName(),
                         ((FacesContextFactory) f.getFacesContextFactories().get(0)).getClassName(),
                         ((FaceletCacheFactory) f.getFaceletCacheFactories().get(0)).getClassName(),
                         ((PartialViewContextFactory) f.getPartialViewContextFactories().get(0)).getClassName(),
                         ((LifeCycleFactory) f.getLifeCycleFactories().get(0)).getClassName(),
                         ((ViewDeclarationLanguageFactory) f.getViewDeclarationLanguageFactories().get(0)).getClassName(),
                         ((TagHandlerDelegateFactory) f.getTagHandlerDelegateFactories().get(0)).getClassName(),
                         ((RenderKitFactory) f.getRenderKitFactories().get(0)).getClassName(),
                         ((VisitContextFactory) f.getVisitContextFactories().get(0)).getClassName()));
    assertEquals(asList("fac-ext=fac"), map(f.getFactoryExtensions(), (FactoryExtension e) -> ext(e)));

    Component c = (Component) fc.getComponents().get(0);
    assertEquals(asList("com.example.Button", "com.example.UIButton"), asList(c.getComponentType(), c.getComponentClass()));
    assertEquals(asList("A button/en", "Ein Knopf/de"), map(c.getDescriptions(), (Description d) -> d.getDescription() + "/" + d.getLanguage()));
    assertEquals("Button/en", c.getDisplayName().getDisplayName() + "/" + c.getDisplayName().getLanguage());
    Icon icon = c.getIcon();
    assertEquals(asList("button16.gif", "button32.gif", "en"), asList(icon.getSmallIcon(), icon.getLargeIcon(), icon.getLanguage()));
    Facet facet = (Facet) c.getFacets().get(0);
    assertSame(facet, c.getFacetByName("header"));
    assertEquals("Header facet", facet.getDescription().getDescription());
    assertEquals(asList("facet-ext=f"), map(facet.getFacetExtensions(), (FacetExtension e) -> ext(e)));
    Attribute a = c.getAttributeByName("label");
    assertEquals(asList("java.lang.String", "OK", "Submit", "Button label"),
                 asList(a.getAttributeClass(), a.getDefaultValue(), a.getSuggestedValue(), a.getDescription().getDescription()));
    assertEquals(asList("attr-ext=a"), map(a.getAttributeExtensions(), ReadOnlyFacesConfigImplTest::ext));
    Property p = c.getPropertyByName("disabled");
    assertEquals(asList("boolean", "false", "true", "Disabled"),
                 asList(p.getPropertyClass(), p.getDefaultValue(), p.getSuggestedValue(), p.getDisplayName().getDisplayName()));
    assertEquals(asList("prop-ext=p"), map(p.getPropertyExtensions(), ReadOnlyFacesConfigImplTest::ext));
    assertEquals(asList("comp-ext=c"), map(c.getComponentExtensions(), ReadOnlyFacesConfigImplTest::ext));

    assertEquals(asList("com.example.Money|null|com.example.MoneyConverter", "null|java.math.BigDecimal|com.example.DecimalConverter"),
                 map(fc.getConverters(), (Converter cv) -> cv.getConverterID() + "|" + cv.getConverterForClass() + "|" + cv.getConverterClass()));
    assertEquals(asList("conv-ext=cv"), map(((Converter) fc.getConverters().get(0)).getConverterExtensions(), (ConverterExtension e) -> ext(e)));

    List<?> beans = fc.getManagedBeans();
    assertEquals(asList("userBean|com.example.UserBean|application|true", "colors|java.util.ArrayList|none|false",
                         "sizes|java.util.HashMap|request|false"),
                 map(beans, (ManagedBean b) -> b.getManagedBeanName() + "|" + b.getManagedBeanClass() + "|" + b.getManagedBeanScope() + "|" + b.isEager()));
    ManagedBean user = (ManagedBean) beans.get(0);
    assertEquals("Main bean", user.getDescription().getDescription());
    assertEquals(asList("[mb-ext=m]", "[mb-ext=co]", "[mb-ext=si]"),
                 map(beans, (ManagedBean mb) -> map(mb.getManagedBeanExtensions(), ReadOnlyFacesConfigImplTest::ext).toString()));
    List<?> props = user.getManagedProperties();
    assertEquals(asList("name", "nickname", "prefs", "tags", "flags"), map(props, ManagedProperty::getPropertyName));
    ManagedProperty name = (ManagedProperty) props.get(0), nick = (ManagedProperty) props.get(1);
    assertEquals(asList("java.lang.String", "Duke"), asList(name.getPropertyClass(), name.getValue()));
    assertFalse(name.containsNullValue());
    assertTrue(nick.containsNullValue());
    assertNull(nick.getValue());
    MapEntries prefs = ((ManagedProperty) props.get(2)).getMapEntries();
    assertEquals(asList("java.lang.String", "java.lang.Integer"), asList(prefs.getKeyClass(), prefs.getValueClass()));
    assertEquals(asList("size=10", "empty=null"), map(prefs.getMapEntries(), (MapEntry e) -> e.getKey() + "=" + e.getValue()));
    ListEntries tags = ((ManagedProperty) props.get(3)).getListEntries();
    assertEquals("java.lang.String", tags.getValueClass());
    assertEquals(asList("red", "blue"), tags.getValues());
    assertEquals(asList("on"), ((ManagedProperty) props.get(4)).getListEntries().getValues());
    assertEquals(asList("green"), ((ManagedBean) beans.get(1)).getListEntries().getValues());
    assertEquals(asList("small=1"), map(((ManagedBean) beans.get(2)).getMapEntries().getMapEntries(), (MapEntry e) -> e.getKey() + "=" + e.getValue()));

    NavigationRule rule = (NavigationRule) fc.getNavigationRules().get(0);
    assertEquals("/login.xhtml", rule.getFromViewId());
    NavigationCase nc = (NavigationCase) rule.getNavigationCases().get(0);
    assertEquals(asList("#{userBean.login}", "success", "#{userBean.valid}", "/home.xhtml"),
                 asList(nc.getFromAction(), nc.getFromOutcome(), nc.getIf(), nc.getToViewId()));
    assertTrue(nc.isRedirect());
    assertEquals(asList("nav-ext=n"), map(rule.getNavigationRuleExtensions(), ReadOnlyFacesConfigImplTest::ext));

    ReferencedBean ref = (ReferencedBean) fc.getReferencedBeans().get(0);
    assertEquals(asList("dataSource", "javax.sql.DataSource"), asList(ref.getReferencedBeanName(), ref.getReferencedBeanClass()));

    RenderKit rk = (RenderKit) fc.getRenderKits().get(0);
    assertEquals(asList("HTML_BASIC", "com.example.MyRenderKit"), asList(rk.getRenderKitID(), rk.getRenderKitClass()));
    Renderer r = (Renderer) rk.getRenderers().get(0);
    assertEquals(asList("com.example.Family", "com.example.ButtonRenderer", "com.example.ButtonRendererImpl"),
                 asList(r.getComponentFamily(), r.getRendererType(), r.getRendererClass()));
    assertEquals(asList("footer"), map(r.getFacets(), Facet::getFacetName));
    assertEquals("java.lang.String", r.getAttributeByName("style").getAttributeClass());
    assertEquals(asList("rend-ext=r"), map(r.getRendererExtensions(), ReadOnlyFacesConfigImplTest::ext));
    assertEquals(asList("rk-ext=k"), map(rk.getRenderKitExtensions(), ReadOnlyFacesConfigImplTest::ext));

    LifeCycle life = (LifeCycle) fc.getLifeCycles().get(0);
    assertEquals(asList("com.example.PhaseListenerOne", "com.example.PhaseListenerTwo"), life.getPhaseListeners());
    assertEquals(asList("lc-ext=l"), map(life.getLifeCycleExtensions(), ReadOnlyFacesConfigImplTest::ext));

    Validator v = (Validator) fc.getValidators().get(0);
    assertEquals(asList("com.example.Email", "com.example.EmailValidator"), asList(v.getValidatorID(), v.getValidatorClass()));
    assertEquals(asList("val-ext=v"), map(v.getValidatorExtensions(), ReadOnlyFacesConfigImplTest::ext));
    Behavior b = (Behavior) fc.getBehaviors().get(0);
    assertEquals(asList("com.example.Ajax", "com.example.AjaxBehavior"), asList(b.getBehaviorId(), b.getBehaviorClass()));
    assertEquals(asList("beh-ext=b"), map(b.getBehaviorExtensions(), ReadOnlyFacesConfigImplTest::ext));
    assertEquals(asList("fc-ext=x"), map(fc.getFacesConfigExtensions(), ReadOnlyFacesConfigImplTest::ext));
  }

  /** getComponentByType and getRendererByTypeAndFamily on the full sample; shared by both readers. */
  static void checkLookups(FacesConfig fc)
  {
    RenderKit rk = (RenderKit) fc.getRenderKits().get(0);
    assertSame(fc.getComponents().get(0), fc.getComponentByType("com.example.Button"));
    assertSame(rk.getRenderers().get(0), fc.getRendererByTypeAndFamily("com.example.ButtonRenderer", "com.example.Family"));
    assertNull(fc.getComponentByType("com.example.Unknown"));
    assertNull(fc.getRendererByTypeAndFamily("com.example.ButtonRenderer", "com.example.Unknown"));
    assertNull(fc.getRendererByTypeAndFamily("com.example.Unknown", "com.example.Family"));
    assertThrows(IllegalArgumentException.class, () -> fc.getComponentByType(null));
    assertThrows(IllegalArgumentException.class, () -> fc.getRendererByTypeAndFamily(null, "com.example.Family"));
    assertThrows(IllegalArgumentException.class, () -> fc.getRendererByTypeAndFamily("com.example.ButtonRenderer", null));
  }

  static final String JAVAEE = "<faces-config xmlns='http://java.sun.com/xml/ns/javaee'";

  /** The version and metadata-complete rules common to both readers, checked on files read by read. */
  static void checkVersionRules(Function<URL, FacesConfig> read, Path dir) throws IOException
  {
    String dtd10 = "<!DOCTYPE faces-config PUBLIC '-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.0//EN'"
                   + " 'http://java.sun.com/dtd/web-facesconfig_1_0.dtd'>";
    Object[][] cases = {
      { JAVAEE + " version='2.0' metadata-complete='true'/>", FacesConfig.VERSION_2_0, true },
      { JAVAEE + " version='2.0' metadata-complete='false'/>", FacesConfig.VERSION_2_0, false },
      { JAVAEE + " version='2.2'/>", FacesConfig.VERSION_2_2, false },
      { JAVAEE + "/>", FacesConfig.VERSION_1_2, true },
      { dtd10 + "<faces-config/>", FacesConfig.VERSION_1_0, true },
      { "<faces-config xmlns='http://java.sun.com/JSF/Configuration'/>", FacesConfig.VERSION_UNKNOWN, true },
    };
    for (Object[] c : cases)
    {
      Path file = Files.writeString(dir.resolve("faces-config.xml"), (String) c[0]);
      FacesConfig fc = read.apply(file.toUri().toURL());
      assertSame(c[1], fc.getVersion(), (String) c[0]);
      assertEquals(c[2], fc.isMetadataComplete(), (String) c[0]);
    }
    FacesConfig v11 = read.apply(res("v11-faces-config.xml"));
    assertSame(FacesConfig.VERSION_1_1, v11.getVersion());
    assertTrue(v11.isMetadataComplete());
  }

  /** Runs r and returns the WARNING records logged meanwhile under loggerClass's logger. */
  static List<LogRecord> warnings(Class<?> loggerClass, Runnable r)
  {
    List<LogRecord> records = new ArrayList<>();
    Logger logger = Logger.getLogger(loggerClass.getName());
    Handler h = new Handler()
    {
      public void publish(LogRecord rec) { if (rec.getLevel() == Level.WARNING) records.add(rec); }
      public void flush() { }
      public void close() { }
    };
    logger.addHandler(h);
    logger.setUseParentHandlers(false);
    try { r.run(); } finally { logger.removeHandler(h); logger.setUseParentHandlers(true); }
    return records;
  }

  @Test
  void readsFullSample()
  {
    FacesConfig fc = ReadOnlyFacesConfigImpl.create(res("full-faces-config.xml"));
    assertFalse(fc.isMutable());
    checkFullSample(fc);
  }

  @Test
  void probeReadsOnlyTheRootElement()
  {
    FacesConfig fc = ReadOnlyFacesConfigImpl.getVersionMetadataCompleteOnly(res("full-faces-config.xml"));
    assertSame(FacesConfig.VERSION_2_1, fc.getVersion());
    assertFalse(fc.isMetadataComplete());
    assertNull(fc.getName());
    assertTrue(fc.getManagedBeans().isEmpty());
    // The fault lies after the root's start tag, so the probe never reaches it.
    FacesConfig broken = ReadOnlyFacesConfigImpl.getVersionMetadataCompleteOnly(res("malformed-faces-config.xml"));
    assertSame(FacesConfig.VERSION_2_0, broken.getVersion());
    assertTrue(broken.isMetadataComplete());
  }

  @Test
  void lookups()
  {
    checkLookups(ReadOnlyFacesConfigImpl.create(res("full-faces-config.xml")));
  }

  @Test
  void versionAndMetadataCompleteRules(@TempDir Path dir) throws Exception
  {
    checkVersionRules(ReadOnlyFacesConfigImpl::create, dir);
    checkVersionRules(ReadOnlyFacesConfigImpl::getVersionMetadataCompleteOnly, dir);
    // From 2.0 on, a missing attribute counts as complete only in jsf-impl.jar.
    for (String name : asList("jsf-impl.jar", "other.jar"))
    {
      Path jar = dir.resolve(name);
      try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(jar)))
      {
        zip.putNextEntry(new ZipEntry("META-INF/faces-config.xml"));
        zip.write((JAVAEE + " version='2.0'/>").getBytes(StandardCharsets.UTF_8));
      }
      URL url = new URL("jar:" + jar.toUri() + "!/META-INF/faces-config.xml");
      assertEquals(name.equals("jsf-impl.jar"), ReadOnlyFacesConfigImpl.getVersionMetadataCompleteOnly(url).isMetadataComplete());
    }
  }

  @Test
  void descriptionKeepsNestedMarkup()
  {
    ManagedBean old = (ManagedBean) ReadOnlyFacesConfigImpl.create(res("v11-faces-config.xml")).getManagedBeans().get(0);
    assertEquals("old", old.getManagedBeanName());
    assertEquals("a<b>bold</b>c<br/>", old.getDescription().getDescription());
  }

  @Test
  void entityTextAndDescriptionLanguagesMatchTheDomRead(@TempDir Path dir) throws Exception
  {
    URL url = Files.writeString(dir.resolve("faces-config.xml"), JAVAEE + " version='2.0'><managed-bean>"
        + "<description>Tom &amp; Jerry</description><managed-bean-name>b</managed-bean-name>"
        + "<managed-bean-class>B</managed-bean-class><managed-bean-scope>none</managed-bean-scope>"
        + "<managed-property><property-name>p</property-name><value> Books &amp; maps </value></managed-property>"
        + "</managed-bean><converter><description xml:lang='en-US'>ISBN check</description>"
        + "<converter-id>c</converter-id><converter-class>C</converter-class></converter>"
        + "<validator><description xml:lang='en-GB'>ISBN check</description>"
        + "<validator-id>v</validator-id><validator-class>V</validator-class></validator></faces-config>").toUri().toURL();
    for (FacesConfig fc : asList(ReadOnlyFacesConfigImpl.create(url), ReadOnlyDOMFacesConfigImpl.create(url)))
    {
      ManagedBean bean = (ManagedBean) fc.getManagedBeans().get(0);
      assertEquals("Tom & Jerry", bean.getDescription().getDescription());
      assertEquals("Books & maps", ((ManagedProperty) bean.getManagedProperties().get(0)).getValue());
      Description conv = (Description) ((Converter) fc.getConverters().get(0)).getDescriptions().get(0);
      Description val = (Description) ((Validator) fc.getValidators().get(0)).getDescriptions().get(0);
      assertEquals(asList("ISBN check/en-US", "ISBN check/en-GB"),
                   asList(conv.getDescription() + "/" + conv.getLanguage(), val.getDescription() + "/" + val.getLanguage()));
    }
  }

  @Test
  void malformedFileGivesNullAndAWarning()
  {
    URL url = res("malformed-faces-config.xml");
    List<LogRecord> logged = warnings(ReadOnlyFacesConfigImpl.class, () -> assertNull(ReadOnlyFacesConfigImpl.create(url)));
    assertEquals(1, logged.size());
    assertEquals(url, logged.get(0).getParameters()[0]);
  }
}
