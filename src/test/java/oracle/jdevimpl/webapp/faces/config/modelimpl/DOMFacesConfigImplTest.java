/*
 * Tests DOMFacesConfigImpl editing a parsed faces-config Document in place through its model
 * objects. Edits made inside a transaction produce one change event on commit, or restore the
 * document on rollback. Results are checked by serialising the DOM to text, or by saving it to a
 * temporary file and reading it back with ReadOnlyFacesConfigImpl or ReadOnlyDOMFacesConfigImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.StringWriter;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.FacesConfigListener;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdeveloper.faces.model.toolinfo.Description;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NamedList;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.PropertyHolder;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

class DOMFacesConfigImplTest
{
  @TempDir
  Path tmp;

  /**
   * Every test parses its own Document from this fixture, so edits in one test never reach
   * another.
   */
  private final URL url = getClass().getResource("/edit-faces-config.xml");

  private Document parse() throws Exception
  {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(url.toString());
  }

  /**
   * The default identity transformer adds no indentation, so the fragments asserted below can
   * expect elements written with nothing between them.
   */
  private static String text(Document doc) throws Exception
  {
    StringWriter w = new StringWriter();
    TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(w));
    return w.toString();
  }

  /**
   * Every call overwrites the same file in the temporary folder and returns its URL for reading
   * back.
   */
  private URL save(Document doc) throws Exception
  {
    File file = tmp.resolve("saved-faces-config.xml").toFile();
    TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(file));
    return file.toURI().toURL();
  }

  @Test
  void editCommitAndReadBack() throws Exception
  {
    Document doc = parse();
    DOMFacesConfigImpl fc = new DOMFacesConfigImpl(url, doc);
    List<FacesConfigEvent> events = new ArrayList<>();
    fc.addFacesConfigListener(new FacesConfigListener()
    {
      public void facesConfigChanged(FacesConfigEvent e) { events.add(e); }
      // Any destroyed event fails the test, because committing must only report a change.
      public void facesConfigDestroyed(FacesConfigEvent e) { fail(); }
    });
    fc.startTransaction("edit");
    ManagedBean bean = fc.createManagedBean("cart", "demo.Cart", "session");
    ManagedProperty prop = bean.createManagedProperty("total");
    prop.setValue("#{0}");
    bean.getManagedProperties().add(prop);
    fc.getManagedBeans().add(bean);
    ManagedBean old = (ManagedBean) fc.getManagedBeans().get(0);
    old.setManagedBeanClass("demo.Old2");
    old.setExtraInfo("pos", "10 20");
    // The fixture has exactly one validator, as the empty validator list read back at the end
    // shows.
    fc.getValidators().remove(0);
    fc.commitTransaction();
    // The five edits between start and commit yield one event, not one per edit.
    assertEquals(1, events.size());
    assertSame(fc, events.get(0).getFacesConfig());

    URL saved = save(doc);
    FacesConfig back = ReadOnlyFacesConfigImpl.create(saved);
    // The new bean was appended, so it follows the fixture's bean at index 1.
    ManagedBean cart = (ManagedBean) back.getManagedBeans().get(1);
    assertEquals("session", cart.getManagedBeanScope());
    assertEquals("#{0}", ((ManagedProperty) cart.getManagedProperties().get(0)).getValue());
    assertEquals("demo.Old2", ((ManagedBean) back.getManagedBeans().get(0)).getManagedBeanClass());
    assertTrue(back.getValidators().isEmpty());
    // The extra info is checked with the DOM-based reader over the saved file.
    assertEquals("10 20", ((ManagedBean) ReadOnlyDOMFacesConfigImpl.create(saved).getManagedBeans().get(0)).getExtraInfo("pos"));
  }

  @Test
  void newChildrenGoInSchemaOrder() throws Exception
  {
    Document doc = parse();
    DOMFacesConfigImpl fc = new DOMFacesConfigImpl(url, doc);
    NavigationRule rule = (NavigationRule) fc.getNavigationRules().get(0);
    // The case is created with only its to-view-id, so the from-outcome set next must be inserted
    // before it, not appended.
    NavigationCase nc = rule.createNavigationCase("/b.xhtml");
    nc.setFromOutcome("ok");   // a setter that creates a missing child
    rule.getNavigationCases().add(nc);
    ManagedBean old = (ManagedBean) fc.getManagedBeans().get(0);
    old.getDescriptions().add(old.createDescription("Products on sale"));   // an add to a list

    String xml = text(doc);
    // from-outcome comes before to-view-id here even though it was created second, which shows
    // that insertion follows schema order.
    assertTrue(xml.contains("<from-outcome>ok</from-outcome><to-view-id>/b.xhtml</to-view-id>"), xml);
    // The added description lands ahead of managed-bean-name instead of at the end of the bean.
    assertTrue(xml.contains("<description>Products on sale</description><managed-bean-name>"), xml);
    ManagedBean back = (ManagedBean) ReadOnlyFacesConfigImpl.create(save(doc)).getManagedBeans().get(0);
    assertEquals("Products on sale", ((Description) back.getDescriptions().get(0)).getDescription());
  }

  @Test
  void setterReplacesCdataValue() throws Exception
  {
    Document doc = parse();
    NavigationRule rule = (NavigationRule) new DOMFacesConfigImpl(url, doc).getNavigationRules().get(0);
    NavigationCase nc = (NavigationCase) rule.getNavigationCases().get(0);
    // The fixture holds this expression in a CDATA section, and the getter returns its text with
    // the '<' unescaped.
    assertEquals("#{login.attempts < 3}", nc.getIf());
    // The setter must replace the CDATA value, not add text beside it, or the getter would return
    // both.
    nc.setIf("#{login.attempts < 5}");
    assertEquals("#{login.attempts < 5}", nc.getIf());
    rule = (NavigationRule) ReadOnlyFacesConfigImpl.create(save(doc)).getNavigationRules().get(0);
    assertEquals("#{login.attempts < 5}", ((NavigationCase) rule.getNavigationCases().get(0)).getIf());
  }

  @Test
  void listAddsBeforeSetsAndRemovesWithSizeEvents() throws Exception
  {
    DOMFacesConfigImpl fc = new DOMFacesConfigImpl(url, parse());
    NamedList beans = (NamedList) fc.getManagedBeans();
    List<String> sizes = new ArrayList<>();
    // Records each size change as "old>new".
    beans.addPropertyChangeListener(e -> sizes.add(e.getOldValue() + ">" + e.getNewValue()));

    // Traced from one bean: add(0) gives 1>2, set(1) replaces the fixture bean with no size event,
    // add gives 2>3, and remove(2) gives 3>2.
    beans.add(0, fc.createManagedBean("first", "demo.First", "none"));
    beans.set(1, fc.createManagedBean("second", "demo.Second", "none"));
    beans.add(fc.createManagedBean("last", "demo.Last", "none"));
    beans.remove(2);
    // A render kit is rejected by the bean list and fires no event, leaving the log at three
    // entries.
    assertThrows(IllegalArgumentException.class, () -> beans.add(fc.createRenderKit()));
    assertEquals(List.of("1>2", "2>3", "3>2"), sizes);

    List<String> names = new ArrayList<>();
    // A fresh model over the same document sees the edits, so they are in the DOM and not only in
    // the list object.
    for (Object o : new DOMFacesConfigImpl(url, fc.getDocument()).getManagedBeans())
      names.add(((ManagedBean) o).getManagedBeanName());
    assertEquals(List.of("first", "second"), names);
  }

  @Test
  void nullValueEntriesCanBeSetAndRemoved() throws Exception
  {
    Document doc = parse();
    ManagedBean old = (ManagedBean) new DOMFacesConfigImpl(url, doc).getManagedBeans().get(0);
    List values = old.getListEntries().getValues();
    // Setting index 0 and then removing index 1 must leave exactly one value element in the DOM.
    values.set(0, "a");
    values.remove(1);
    assertEquals(List.of("a"), values);
    assertTrue(text(doc).contains("<list-entries><value>a</value></list-entries>"), text(doc));
  }

  @Test
  void createdPropertyIsFoundAfterAMiss() throws Exception
  {
    PropertyHolder validator = (PropertyHolder) new DOMFacesConfigImpl(url, parse()).getValidators().get(0);
    // After this miss, the lookup must not keep returning null once the property is added.
    assertNull(validator.getPropertyByName("max"));
    validator.getProperties().add(validator.createProperty("max", "int"));
    assertNotNull(validator.getPropertyByName("max"));
  }

  @Test
  void holdersWithoutXmlKeyCompare() throws Exception
  {
    DOMFacesConfigImpl fc = new DOMFacesConfigImpl(url, parse());
    // Holders with a null key still compare equal without failing.
    assertEquals(new NodeHolder(fc, fc.getDocument(), null), new NodeHolder(fc, fc.getDocument(), null));
  }

  @Test
  void requiredChildren() throws Exception
  {
    DOMFacesConfigImpl fc = new DOMFacesConfigImpl(url, parse());
    // A scope of only whitespace is rejected.
    assertThrows(IllegalArgumentException.class, () -> fc.createManagedBean("b", "demo.B", " "));

    ManagedBean old = (ManagedBean) fc.getManagedBeans().get(0);
    old.setManagedBeanName("");   // required: the element stays, only emptied
    // The required name element is still present after being set to an empty string.
    assertNotNull(((NodeHolder) old).findNodeByName("managed-bean-name"));
  }

  @Test
  void lookupsSeeRenderersAndFacetsAddedOrRetyped() throws Exception
  {
    DOMFacesConfigImpl fc = new DOMFacesConfigImpl(url, parse());
    RenderKit rk = fc.createRenderKit();
    fc.getRenderKits().add(rk);
    Renderer r = rk.createRenderer("fam", "a", "demo.A");
    rk.getRenderers().add(r);
    // The lookup takes the render type first and the family second.
    assertEquals("demo.A", rk.getRendererByTypeAndFamily("a", "fam").getRendererClass());
    rk.getRenderers().add(rk.createRenderer("fam", "b", "demo.B"));
    assertNotNull(rk.getRendererByTypeAndFamily("b", "fam"));
    // Changing the render type must make the renderer findable under the new type.
    r.setRenderType("c");
    assertNotNull(rk.getRendererByTypeAndFamily("c", "fam"));

    assertNull(r.getFacetByName("header"));
    r.getFacets().add(r.createFacet("header"));
    assertNotNull(r.getFacetByName("header"));
    // The component is never added to the config, but its facet lookup still sees added facets.
    Component c = fc.createComponent("demo.Box", "demo.UIBox");
    assertNull(c.getFacetByName("header"));
    c.getFacets().add(c.createFacet("header"));
    assertNotNull(c.getFacetByName("header"));
  }

  @Test
  void rollbackRestoresTheDocument() throws Exception
  {
    Document doc = parse();
    // The serialised text before any edit is the baseline the rollback must reproduce exactly.
    String before = text(doc);
    DOMFacesConfigImpl fc = new DOMFacesConfigImpl(url, doc);
    int[] changes = {0};
    fc.addFacesConfigListener(new FacesConfigListener()
    {
      public void facesConfigChanged(FacesConfigEvent e) { changes[0]++; }
      public void facesConfigDestroyed(FacesConfigEvent e) { }
    });

    fc.startTransaction("undo");
    fc.getManagedBeans().add(fc.createManagedBean("tmp", "demo.Tmp", "request"));
    ((ManagedBean) fc.getManagedBeans().get(0)).setManagedBeanClass("demo.Changed");
    fc.getValidators().remove(0);
    fc.createName("tmp");
    // Rollback undoes all four edits, including the add, the class change, the removal and the
    // created name.
    fc.rollbackTransaction();

    assertEquals(before, text(doc));
    assertEquals(1, fc.getManagedBeans().size());
    // A rollback fires no change event.
    assertEquals(0, changes[0]);
    // the model now edits the restored document
    fc.createName("kept");
    assertEquals("kept", fc.getName().getName());
    assertTrue(text(doc).contains("kept"));
  }
}
