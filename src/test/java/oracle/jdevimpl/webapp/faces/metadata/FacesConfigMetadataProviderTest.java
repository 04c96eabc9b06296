/*
 * Tests FacesConfigMetadataProvider, which answers metadata lookups for tag, attribute and facet
 * keys from a faces config read from metadata-faces-config.xml. A local TagMapper ties
 * h:commandButton to the test component and renderer types and declares the HTML and core
 * namespaces as Faces tag libraries. provider builds the provider over the registered metadata
 * mappers, optionally installing that tag mapper. The tests check which source wins for each key
 * kind, how the mappers rename standard and legacy metadata, the empty and logged result without a
 * tag mapper, the FacesConfigMetadataUtils helpers, and that global metadata is refreshed only
 * after a transaction commits.
 */
package oracle.jdevimpl.webapp.faces.metadata;

import static oracle.bali.xml.metadata.XmlMetadataConstants.*;
import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.structured.StructuredMetadataBean;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdevimpl.webapp.faces.config.modelimpl.DOMFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadOnlyDOMFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadOnlyFacesConfigImpl;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class FacesConfigMetadataProviderTest
{
  // Taken first: the registry must be initialized before the mappers' own classes.
  static final List<FacesMetadataMapper> MAPPERS = FacesMetadataMapper.getRegisteredMetadataMappers();
  /**
   * The sample config every test reads, through ReadOnlyFacesConfigImpl,
   * ReadOnlyDOMFacesConfigImpl or a parsed DOM.
   */
  static final URL CONFIG = FacesConfigMetadataProviderTest.class.getResource("/metadata-faces-config.xml");
  static final String HTML = "http://java.sun.com/jsf/html", CORE = "http://java.sun.com/jsf/core";
  /**
   * Element key of h:commandButton in the JSF HTML namespace, the one tag TagMapper maps.
   */
  static final XmlKey BUTTON = ImmutableXmlKey.createElementKey(HTML, "commandButton");

  /** Maps h:commandButton to the test component and its renderer; knows the HTML and core tag libraries. */
  static class TagMapper implements FacesJspTagMapper
  {
    /**
     * Only the BUTTON key maps to a component and renderer type; any other key gives null.
     */
    public String getComponentType(XmlKey key) { return BUTTON.equals(key) ? "test.Button" : null; }
    public String getRendererType(XmlKey key) { return BUTTON.equals(key) ? "test.ButtonRenderer" : null; }
    public boolean isFacesTagLib(String ns) { return HTML.equals(ns) || CORE.equals(ns); }
    /**
     * The remaining methods answer null for any input.
     */
    public String getComponentType(String tag) { return null; }
    public String getComponentClass(String type) { return null; }
    public String getComponentFamily(XmlKey key) { return null; }
    public QualifiedName getTagName(Object tag) { return null; }
    public QualifiedName getTagName(String ns, String tag) { return null; }
    public ElementDef getTagElementDef(Object tag) { return null; }
    public ElementDef getTagElementDef(String ns, String name) { return null; }
    public QualifiedName getJspTagName(Object tag) { return null; }
    public QualifiedName getJspTagName(String ns, String tag) { return null; }
    public ElementDef getJspTagElementDef(Object tag) { return null; }
    public ElementDef getJspTagElementDef(String ns, String tag) { return null; }
  }

  static FacesConfigMetadataProvider provider(FacesConfig config, boolean withTagMapper)
  {
    // An anonymous RenderKitDeterminer with an empty body, so only its default methods run;
    // MAPPERS are the registry's mappers.
    FacesConfigMetadataProvider p =
      new FacesConfigMetadataProvider(config, new RenderKitDeterminer() {}, MAPPERS, null);
    // Without the tag mapper, lookups fall into the empty, logged case tested below.
    if (withTagMapper)
      p.setFacesTagMapper(new TagMapper());
    return p;
  }

  static XmlKey attr(String name)
  {
    // An unqualified attribute of that name on BUTTON.
    return ImmutableXmlKey.createAttributeKey(BUTTON, QualifiedName.getQualifiedName(null, name));
  }

  static XmlKey facet(String ns, String name)
  {
    // A child element key of BUTTON whose qualified name has the given namespace, local name facet
    // and name as its third part, which may be null.
    return ImmutableXmlKey.createElementKey(BUTTON, QualifiedName.getQualifiedName(ns, "facet", name));
  }

  @Test
  void tagMetadataComesFromComponentAndRenderer()
  {
    Map<?, ?> md = provider(ReadOnlyDOMFacesConfigImpl.create(CONFIG), true).getMetadata(BUTTON);
    // The element's display name, favorite property and component family are gathered from the
    // component and renderer mapped to BUTTON.
    assertEquals("Button Renderer", md.get(SHORT_DISPLAY_NAME));
    assertEquals("value", md.get(FAVORITE_PROPERTY));
    assertEquals("test.Command", md.get(LegacyFacesMetadataMapper.COMPONENT_FAMILY));
  }

  @Test
  void lookupOrder()
  {
    FacesConfigMetadataProvider p = provider(ReadOnlyFacesConfigImpl.create(CONFIG), true);
    // element: renderer over component, the render kit's device categories inherited
    Map<?, ?> md = p.getMetadata(BUTTON);
    assertEquals("false", md.get(EXPERT));
    assertEquals("true", md.get(PREFERRED));
    assertEquals("component-help", md.get(HELP_TOPIC));
    assertEquals("button.png", md.get(SMALL_ICON));
    assertEquals("desktop", md.get(LegacyFacesMetadataMapper.SUPPORTED_DEVICE_CATEGORIES));
    // A single-item lookup returns the same value as the full map.
    assertEquals("false", p.getMetadataItem(BUTTON, EXPERT));
    // attribute: property, else component attribute, else renderer attribute
    assertEquals(Map.of(SHORT_DISPLAY_NAME, "Value", INITIAL_VALUE, "OK", ATTRIBUTE_VALUE_PROVIDER, "buttonValues",
                        LegacyFacesMetadataMapper.IS_INLINE_PROPERTY, "true"), p.getMetadata(attr("value")));
    assertEquals(Map.of(HELP_TOPIC, "component-title"), p.getMetadata(attr("title")));
    assertEquals(Map.of(INITIAL_VALUE, "color:red"), p.getMetadata(attr("style")));
    // A name no source knows gives an empty map, not null.
    assertTrue(p.getMetadata(attr("none")).isEmpty());
    // f:facet with a name: component facet, else renderer facet; only in the JSF core namespace
    assertEquals(Map.of(PREFERRED, "true"), p.getMetadata(facet(CORE, "header")));
    assertEquals(Map.of(HIDDEN, "true"), p.getMetadata(facet(CORE, "footer")));
    // A facet without a name, or in the HTML namespace instead of core, yields nothing.
    assertTrue(p.getMetadata(facet(CORE, null)).isEmpty());
    assertTrue(p.getMetadata(facet(HTML, "header")).isEmpty());
    // a tag outside the Faces tag libraries
    assertTrue(p.getMetadata(ImmutableXmlKey.createElementKey("urn:other", "commandButton")).isEmpty());
  }

  @Test
  void mappersConvertNames()
  {
    FacesConfigMetadataProvider p = provider(ReadOnlyFacesConfigImpl.create(CONFIG), true);
    // Reads the component's converted metadata directly, bypassing the tag mapping.
    Map<?, ?> md = p.getFacesConfigMetadata().getComponentMetadata(p.getConfig().getComponentByType("test.Button"));
    // standard (JSR-276) names and toolinfo; legacy names by table and by the metadata grammar
    assertEquals("Clickable\n      button", md.get(SHORT_DESCRIPTION));
    assertEquals("true", md.get(EXPERT));
    assertEquals("javax.faces.Command", md.get(LegacyFacesMetadataMapper.BASE_COMPONENT_TYPE));
    assertEquals("false", md.get(LegacyFacesMetadataMapper.ACCEPTS_CHILD_COMPONENTS));
    assertEquals("true", md.get(LegacyFacesMetadataMapper.MDS_CONTAINER));
    assertEquals("true", md.get(LegacyFacesMetadataMapper.NAMING_CONTAINER));
    assertEquals("false", md.get(HIDDEN));
    // The value dropped in the source must not survive conversion, and the exact size of 12
    // catches any extra name that slips through.
    assertFalse(md.containsValue("dropped"));
    assertEquals(12, md.size());

    // global metadata: converted names, icon flattened, unknown children and definitions dropped
    List<StructuredMetadataBean> categories = p.getGlobalMetadata(CATEGORY_DEFINITIONS);
    // One definitions bean comes back, and its first child is the category.
    assertEquals(1, categories.size());
    StructuredMetadataBean category = categories.get(0).getChildren().get(0);
    assertEquals(CATEGORY, category.getName());
    // Only the converted display name and the flattened small icon remain, in that order.
    assertEquals(List.of(GLOBAL_DISPLAY_NAME, SMALL_ICON),
                 category.getChildren().stream().map(StructuredMetadataBean::getName).toList());
    assertEquals(CONTRACT, p.getGlobalMetadata(CONTRACT_DEFINITIONS).get(0).getChildren().get(0).getName());
    // Global metadata holds just these two keys, in this order.
    assertEquals(List.of(CATEGORY_DEFINITIONS, CONTRACT_DEFINITIONS),
                 List.copyOf(p.getFacesConfigMetadata().getGlobalMetadata().keySet()));
    // The StandardFacesMetadataMapper constant, unlike the statically imported one, finds nothing
    // and gives an empty list, not null.
    assertTrue(p.getGlobalMetadata(StandardFacesMetadataMapper.CONTRACT_DEFINITIONS).isEmpty());
  }

  @Test
  void lookupBeforeTagMapperIsEmptyAndLogged()
  {
    FacesConfigMetadataProvider p = provider(ReadOnlyFacesConfigImpl.create(CONFIG), false);
    List<LogRecord> records = new ArrayList<>();
    Handler handler = new Handler()
    {
      public void publish(LogRecord r) { records.add(r); }
      public void flush() {}
      public void close() {}
    };
    // The handler goes on the provider's own logger; parent handlers stay on, so the record also
    // reaches them.
    p.getLogger().addHandler(handler);
    try
    {
      assertTrue(p.getMetadata(BUTTON).isEmpty());
      // A missing tag mapper gives an empty map, and the first record logged is SEVERE.
      assertEquals(Level.SEVERE, records.get(0).getLevel());
    }
    finally
    {
      p.getLogger().removeHandler(handler);
    }
  }

  @Test
  void utilsReadPropertyValues()
  {
    FacesConfig config = ReadOnlyFacesConfigImpl.create(CONFIG);
    // Finds the component property behind the value attribute through TagMapper.
    Property value = FacesConfigMetadataUtils.getProperty(config, new TagMapper(), attr("value"));
    assertEquals("value", value.getPropertyName());
    // Allowed values keep the order of the config.
    assertArrayEquals(new String[] { "OK", "Cancel" }, FacesConfigMetadataUtils.getAttributeValues(value));
    assertEquals("buttonValues", FacesConfigMetadataUtils.getAttributeValueProviderName(value));
    // title has no property, and the element key BUTTON names no attribute, so both give null.
    assertNull(FacesConfigMetadataUtils.getProperty(config, new TagMapper(), attr("title")));
    assertNull(FacesConfigMetadataUtils.getProperty(config, new TagMapper(), BUTTON));
  }

  @Test
  void globalMetadataReadAgainAfterCommit() throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed for getElementsByTagNameNS and getNamespaceURI to see
    // namespaces at all.
    factory.setNamespaceAware(true);
    Document doc = factory.newDocumentBuilder().parse(CONFIG.toString());
    DOMFacesConfigImpl config = new DOMFacesConfigImpl(CONFIG, doc);
    FacesConfigMetadataProvider p = provider(config, true);
    assertEquals(1, p.getGlobalMetadata(CONTRACT_DEFINITIONS).size());

    // A new global-metadata element in the root's namespace, wrapping a deep copy of the existing
    // JSR-276 contract definitions.
    Element global = doc.createElementNS(doc.getDocumentElement().getNamespaceURI(), "global-metadata");
    global.appendChild(doc.getElementsByTagNameNS(StandardFacesMetadataMapper.JSR_276_NAMESPACE,
                                                  "contract-definitions").item(0).cloneNode(true));
    config.startTransaction("add contracts");
    config.getFacesConfigExtensions().add(config.createFacesConfigExtension(global));
    // Inside the open transaction the provider still reports the old single contract list.
    assertEquals(1, p.getGlobalMetadata(CONTRACT_DEFINITIONS).size());
    config.commitTransaction();
    // After the commit the provider reads global metadata again and finds two.
    assertEquals(2, p.getGlobalMetadata(CONTRACT_DEFINITIONS).size());
  }
}
