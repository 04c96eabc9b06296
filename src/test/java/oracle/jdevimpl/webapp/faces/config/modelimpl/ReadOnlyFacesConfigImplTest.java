/*
 * Tests ReadOnlyFacesConfigImpl and holds the static helpers and shared checks that
 * ReadOnlyDOMFacesConfigImplTest imports, so both readers face the same sample files and rules.
 * The helpers load classpath resources, turn model lists into strings for comparison, write small
 * configs or jar entries into a temporary directory, and capture logged warnings. Its own tests
 * cover the root-only probe getVersionMetadataCompleteOnly, the jsf-impl.jar metadata-complete
 * rule, nested markup in descriptions, entity text and xml:lang matching the DOM reader, and null
 * plus one warning for malformed input.
 */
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
import oracle.jdeveloper.faces.model.base.Extension;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdeveloper.faces.model.factory.ExternalContextFactory;
import oracle.jdeveloper.faces.model.managedBean.*;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.toolinfo.Description;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;
import oracle.jdeveloper.faces.model.validator.Validator;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Node;

class ReadOnlyFacesConfigImplTest
{
  /**
   * The leading slash makes getResource look from the classpath root rather than this package; a
   * missing resource gives null.
   */
  static URL res(String name)
  {
    return ReadOnlyFacesConfigImplTest.class.getResource("/" + name);
  }

  /**
   * Applies f to each element in order; through erasure the cast is unchecked, so an element of
   * the wrong type fails with ClassCastException only when f uses it.
   */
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
    // The extension object is used as a DOM node, so an element conv-ext with text cv gives
    // conv-ext=cv; a non-Node extension throws ClassCastException.
    Node n = (Node) ((Extension) o).getExtension();
    return n.getLocalName() + "=" + n.getTextContent();
  }

  /** The rules both readers rest on, checked on full-faces-config.xml. */
  static void checkFullSample(FacesConfig fc)
  {
    ExternalContextFactory ecf = (ExternalContextFactory) fc.getFactory().getExternalContextFactories().get(0);
    assertEquals("com.example.ExtCtxFactory", ecf.getClassName());

    ToolInfo c = (ToolInfo) fc.getComponents().get(0);
    // Icon and description are picked by locale: English finds the icon whose language is en,
    // German the description Ein Knopf.
    assertEquals("en", c.getIcon(java.util.Locale.ENGLISH).getLanguage());
    assertEquals("Ein Knopf", c.getDescription(java.util.Locale.GERMAN).getDescription());

    Converter money = (Converter) fc.getConverters().get(0);
    assertEquals(asList("conv-ext=cv"), map(money.getConverterExtensions(), ReadOnlyFacesConfigImplTest::ext));
    assertEquals("java.util.Currency", money.getAttributeByName("currency").getAttributeClass());
    assertEquals(asList("scale"), map(money.getProperties(), Property::getPropertyName));

    List<?> beans = fc.getManagedBeans();
    List<?> props = ((ManagedBean) beans.get(0)).getManagedProperties();
    // Property positions 2 to 4 follow the sample's order: a map-entries property, then two
    // list-entries properties.
    MapEntries prefs = ((ManagedProperty) props.get(2)).getMapEntries();
    // String concatenation renders a null value as null, so empty=null holds whether the entry's
    // value is null or the text null.
    assertEquals(asList("size=10", "empty=null"), map(prefs.getMapEntries(), (MapEntry e) -> e.getKey() + "=" + e.getValue()));
    assertEquals(asList("red", "blue"), ((ManagedProperty) props.get(3)).getListEntries().getValues());
    assertEquals(asList("on"), ((ManagedProperty) props.get(4)).getListEntries().getValues());
    // The second and third beans carry list and map entries at bean level rather than inside a
    // property.
    assertEquals(asList("green"), ((ManagedBean) beans.get(1)).getListEntries().getValues());
    assertEquals(asList("small=1"), map(((ManagedBean) beans.get(2)).getMapEntries().getMapEntries(), (MapEntry e) -> e.getKey() + "=" + e.getValue()));
    // the element after bean-level entries is still read
    assertEquals(asList("[mb-ext=co]", "[mb-ext=si]"),
                 map(beans.subList(1, 3), (ManagedBean mb) -> map(mb.getManagedBeanExtensions(), ReadOnlyFacesConfigImplTest::ext).toString()));
  }

  /** getComponentByType and getRendererByTypeAndFamily on the full sample; shared by both readers. */
  static void checkLookups(FacesConfig fc)
  {
    // assertSame demands that lookups return the very objects held in the component and renderer
    // lists, not equal copies.
    RenderKit rk = (RenderKit) fc.getRenderKits().get(0);
    assertSame(fc.getComponents().get(0), fc.getComponentByType("com.example.Button"));
    assertSame(rk.getRenderers().get(0), fc.getRendererByTypeAndFamily("com.example.ButtonRenderer", "com.example.Family"));
    // An unknown type or family gives null, while a null argument throws IllegalArgumentException.
    assertNull(fc.getComponentByType("com.example.Unknown"));
    assertNull(fc.getRendererByTypeAndFamily("com.example.ButtonRenderer", "com.example.Unknown"));
    assertNull(fc.getRendererByTypeAndFamily("com.example.Unknown", "com.example.Family"));
    assertThrows(IllegalArgumentException.class, () -> fc.getComponentByType(null));
    assertThrows(IllegalArgumentException.class, () -> fc.getRendererByTypeAndFamily(null, "com.example.Family"));
    assertThrows(IllegalArgumentException.class, () -> fc.getRendererByTypeAndFamily("com.example.ButtonRenderer", null));
  }

  /**
   * An unclosed root start tag in the Java EE namespace; callers append attributes and then either
   * /> or > with children.
   */
  static final String JAVAEE = "<faces-config xmlns='http://java.sun.com/xml/ns/javaee'";

  /** The version and metadata-complete rules common to both readers, checked on files read by read. */
  static void checkVersionRules(Function<URL, FacesConfig> read, Path dir) throws IOException
  {
    String dtd10 = "<!DOCTYPE faces-config PUBLIC '-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.0//EN'"
                   + " 'http://java.sun.com/dtd/web-facesconfig_1_0.dtd'>";
    // Each row holds the file text, the expected version constant and the expected
    // metadata-complete flag; the namespace with no version reads as 1.2 and complete, while 2.2
    // without the attribute reads as incomplete.
    Object[][] cases = {
      { JAVAEE + " version='2.0' metadata-complete='true'/>", FacesConfig.VERSION_2_0, true },
      { JAVAEE + " version='2.2'/>", FacesConfig.VERSION_2_2, false },
      { JAVAEE + "/>", FacesConfig.VERSION_1_2, true },
      { dtd10 + "<faces-config/>", FacesConfig.VERSION_1_0, true },
      { "<faces-config xmlns='http://java.sun.com/JSF/Configuration'/>", FacesConfig.VERSION_UNKNOWN, true },
    };
    for (Object[] c : cases)
    {
      // Each row overwrites the same file, since writeString truncates an existing file by
      // default.
      Path file = Files.writeString(dir.resolve("faces-config.xml"), (String) c[0]);
      FacesConfig fc = read.apply(file.toUri().toURL());
      // Versions are compared by identity as constants; the XML text serves as the failure message
      // naming the row.
      assertSame(c[1], fc.getVersion(), (String) c[0]);
      assertEquals(c[2], fc.isMetadataComplete(), (String) c[0]);
    }
  }

  /** Writes jar with config as its META-INF/faces-config.xml and returns that entry's URL. */
  static URL jarConfig(Path jar, String config) throws IOException
  {
    // Closing the stream in try-with-resources writes the zip's central directory before the URL
    // is built.
    try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(jar)))
    {
      zip.putNextEntry(new ZipEntry("META-INF/faces-config.xml"));
      zip.write(config.getBytes(StandardCharsets.UTF_8));
    }
    return new URL("jar:" + jar.toUri() + "!/META-INF/faces-config.xml");
  }

  /** Runs r and returns the WARNING records logged meanwhile under loggerClass's logger. */
  static List<LogRecord> warnings(Class<?> loggerClass, Runnable r)
  {
    List<LogRecord> records = new ArrayList<>();
    Logger logger = Logger.getLogger(loggerClass.getName());
    Handler h = new Handler()
    {
      // Only records at exactly WARNING are kept; any other level is dropped, SEVERE included.
      public void publish(LogRecord rec) { if (rec.getLevel() == Level.WARNING) records.add(rec); }
      public void flush() { }
      public void close() { }
    };
    logger.addHandler(h);
    // Turning parent handlers off keeps the captured records from also reaching ancestor loggers'
    // handlers.
    logger.setUseParentHandlers(false);
    // The finally block detaches the handler and turns parent handlers back on even when r throws,
    // for example on a failed assertion.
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
    // The probe returns a config holding only the root's version and metadata-complete flag; name
    // and managed beans stay empty.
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
    // From 2.0 on, a missing attribute counts as complete only in jsf-impl.jar.
    for (String name : asList("jsf-impl.jar", "other.jar"))
    {
      // Both jars hold the same 2.0 file without metadata-complete; only the jar file name
      // differs.
      URL url = jarConfig(dir.resolve(name), JAVAEE + " version='2.0'/>");
      assertEquals(name.equals("jsf-impl.jar"), ReadOnlyFacesConfigImpl.getVersionMetadataCompleteOnly(url).isMetadataComplete());
    }
  }

  @Test
  void descriptionKeepsNestedMarkup()
  {
    ManagedBean old = (ManagedBean) ReadOnlyFacesConfigImpl.create(res("v11-faces-config.xml")).getManagedBeans().get(0);
    assertEquals("old", old.getManagedBeanName());
    // Nested elements in the description are kept as serialized markup, with the empty br element
    // in its short form.
    assertEquals("a<b>bold</b>c<br/>", old.getDescription().getDescription());
  }

  @Test
  void entityTextAndDescriptionLanguagesMatchTheDomRead(@TempDir Path dir) throws Exception
  {
    // The file mixes an escaped ampersand in text, spaces around a property value and xml:lang on
    // two descriptions.
    URL url = Files.writeString(dir.resolve("faces-config.xml"), JAVAEE + " version='2.0'><managed-bean>"
        + "<description>Tom &amp; Jerry</description><managed-bean-name>b</managed-bean-name>"
        + "<managed-bean-class>B</managed-bean-class><managed-bean-scope>none</managed-bean-scope>"
        + "<managed-property><property-name>p</property-name><value> Books &amp; maps </value></managed-property>"
        + "</managed-bean><converter><description xml:lang='en-US'>ISBN check</description>"
        + "<converter-id>c</converter-id><converter-class>C</converter-class></converter>"
        + "<validator><description xml:lang='en-GB'>ISBN check</description>"
        + "<validator-id>v</validator-id><validator-class>V</validator-class></validator></faces-config>").toUri().toURL();
    // The same URL goes through both readers, and every assertion below must hold for each.
    for (FacesConfig fc : asList(ReadOnlyFacesConfigImpl.create(url), ReadOnlyDOMFacesConfigImpl.create(url)))
    {
      ManagedBean bean = (ManagedBean) fc.getManagedBeans().get(0);
      assertEquals("Tom & Jerry", bean.getDescription().getDescription());
      // The value is decoded and trimmed, so the padded text with its ampersand entity comes back
      // as Books & maps.
      assertEquals("Books & maps", ((ManagedProperty) bean.getManagedProperties().get(0)).getValue());
      Description conv = (Description) ((Converter) fc.getConverters().get(0)).getDescriptions().get(0);
      Description val = (Description) ((Validator) fc.getValidators().get(0)).getDescriptions().get(0);
      // The xml:lang text is returned as written, region included.
      assertEquals(asList("ISBN check/en-US", "ISBN check/en-GB"),
                   asList(conv.getDescription() + "/" + conv.getLanguage(), val.getDescription() + "/" + val.getLanguage()));
    }
  }

  @Test
  void malformedFileGivesNullAndAWarning()
  {
    URL url = res("malformed-faces-config.xml");
    // Exactly one WARNING under this class's logger, with the URL as its first parameter.
    List<LogRecord> logged = warnings(ReadOnlyFacesConfigImpl.class, () -> assertNull(ReadOnlyFacesConfigImpl.create(url)));
    assertEquals(1, logged.size());
    assertEquals(url, logged.get(0).getParameters()[0]);
  }
}
