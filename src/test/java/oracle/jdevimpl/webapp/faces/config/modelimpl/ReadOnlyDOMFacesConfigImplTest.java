/*
 * Checks the DOM-backed read-only faces-config reader against the same samples and shared checks
 * that ReadOnlyFacesConfigImplTest defines, so both readers are held to one set of rules. It also
 * covers a JSF 2.2 file with CDATA, setters and list changes that must throw
 * UnsupportedOperationException without altering the DOM, and a malformed file that must give null
 * and one warning.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import static oracle.jdevimpl.webapp.faces.config.modelimpl.ReadOnlyFacesConfigImplTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.logging.LogRecord;

import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.application.ActionListener;
import oracle.jdeveloper.faces.model.application.ResourceBundle;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Node;

class ReadOnlyDOMFacesConfigImplTest
{
  @Test
  void readsFullSample()
  {
    FacesConfig fc = ReadOnlyDOMFacesConfigImpl.create(res("full-faces-config.xml"));
    assertFalse(fc.isMutable());
    checkFullSample(fc);
  }

  @Test
  void lookups()
  {
    checkLookups(ReadOnlyDOMFacesConfigImpl.create(res("full-faces-config.xml")));
  }

  @Test
  void versionAndMetadataCompleteRules(@TempDir Path dir) throws Exception
  {
    // The method reference hands this reader's create to checkVersionRules, which applies it to
    // each temporary file it writes.
    checkVersionRules(ReadOnlyDOMFacesConfigImpl::create, dir);
    // The 1.1 file's elements have no namespace and are still listed.
    ManagedBean old = (ManagedBean) ReadOnlyDOMFacesConfigImpl.create(res("v11-faces-config.xml")).getManagedBeans().get(0);
    assertEquals("old", old.getManagedBeanName());
  }

  @Test
  void readsJsf22NamespaceAndCdata(@TempDir Path dir) throws Exception
  {
    String ns = "http://xmlns.jcp.org/xml/ns/javaee";
    // The file is written to a temporary directory; the CDATA section lets the if expression hold
    // a literal '<', which plain XML text would reject.
    Path file = Files.writeString(dir.resolve("faces-config.xml"),
        "<faces-config xmlns='" + ns + "' version='2.2'><managed-bean><managed-bean-name>cart</managed-bean-name>"
        + "<managed-bean-class>demo.Cart</managed-bean-class><managed-bean-scope>session</managed-bean-scope></managed-bean>"
        + "<navigation-rule><navigation-case><if><![CDATA[#{cart.itemCount < 1}]]></if>"
        + "<to-view-id>/empty.xhtml</to-view-id></navigation-case></navigation-rule></faces-config>");
    ReadOnlyDOMFacesConfigImpl fc = (ReadOnlyDOMFacesConfigImpl) ReadOnlyDOMFacesConfigImpl.create(file.toUri().toURL());
    assertEquals("cart", ((ManagedBean) fc.getManagedBeans().get(0)).getManagedBeanName());
    NavigationCase nc = (NavigationCase) ((NavigationRule) fc.getNavigationRules().get(0)).getNavigationCases().get(0);
    // The CDATA content comes back unescaped, with the '<' intact.
    assertEquals("#{cart.itemCount < 1}", nc.getIf());
    // A mutable DOMFacesConfigImpl built on the read document creates a bean, and the new element
    // must carry the document's 2.2 namespace rather than none.
    ManagedBean created = new DOMFacesConfigImpl(fc.getOwningUrl(), fc.getDocument()).createManagedBean("b", "demo.B", "none");
    assertEquals(ns, ((NodeHolder) created).getNode().getNamespaceURI());
  }

  @Test
  void refusesChangesAndLeavesTheDocumentAlone()
  {
    ReadOnlyDOMFacesConfigImpl fc = (ReadOnlyDOMFacesConfigImpl) ReadOnlyDOMFacesConfigImpl.create(res("full-faces-config.xml"));
    // A deep clone is taken before any attempt, so the isEqualNode check at the end fails if a
    // setter changed the DOM before throwing.
    Node before = fc.getDocument().cloneNode(true);
    Component c = (Component) fc.getComponents().get(0);
    ManagedBean bean = (ManagedBean) fc.getManagedBeans().get(0);
    ActionListener listener = (ActionListener) fc.getApplication().getActionListeners().get(0);
    assertThrows(UnsupportedOperationException.class, () -> listener.setClassName("x"));
    assertThrows(UnsupportedOperationException.class, () -> c.setID("x"));
    assertThrows(UnsupportedOperationException.class, () -> c.setComponentType("x"));
    // These lookups need the sample's first component, bean, action listener, resource bundle and
    // managed property to exist.
    assertThrows(UnsupportedOperationException.class, () -> ((ManagedProperty) bean.getManagedProperties().get(0)).setValue(null));
    assertThrows(UnsupportedOperationException.class, () -> ((ResourceBundle) fc.getApplication().getResourceBundles().get(0)).setVarName("x"));
    assertThrows(UnsupportedOperationException.class, () -> fc.getComponents().add(c));
    assertThrows(UnsupportedOperationException.class, () -> fc.getComponents().remove(0));
    assertThrows(UnsupportedOperationException.class, () -> c.getFacets().remove(0));
    // Adding an element the list already holds must still be refused.
    assertThrows(UnsupportedOperationException.class, () -> bean.getManagedProperties().add(bean.getManagedProperties().get(0)));
    assertTrue(before.isEqualNode(fc.getDocument()));
  }

  @Test
  void malformedFileGivesNullAndAWarning()
  {
    URL url = res("malformed-faces-config.xml");
    // warnings keeps only WARNING records logged under this class's logger while create runs; the
    // null check happens inside that window.
    List<LogRecord> logged = warnings(ReadOnlyDOMFacesConfigImpl.class, () -> assertNull(ReadOnlyDOMFacesConfigImpl.create(url)));
    assertEquals(1, logged.size());
    // The warning's first parameter must be the URL of the file that failed.
    assertEquals(url, logged.get(0).getParameters()[0]);
  }
}
