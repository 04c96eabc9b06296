/*
 * Tests static helpers that convert between JSF version codes, version strings and FacesConfig
 * version objects. It also covers choosing the faces-config namespace from a parsed document,
 * recognising a config that sits under WEB-INF, and looking up a managed bean by name.
 */
package oracle.jdeveloper.faces.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadOnlyFacesConfigImpl;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

class FacesConfigUtilTest
{
  @Test
  void versionCodesAndStringsMapBothWays()
  {
    assertEquals(FacesConfigUtil.JSF_VERSION_TWO_DOT_ZERO, FacesConfigUtil.getJSFVersion("2.0"));
    // The string lookup does no trimming, so a leading space makes "2.0" unknown.
    assertEquals(FacesConfigUtil.JSF_VERSION_UNKNOWN, FacesConfigUtil.getJSFVersion(" 2.0"));
    assertEquals("1.1", FacesConfigUtil.getJSFVersionMap(FacesConfigUtil.JSF_VERSION_ONE_DOT_ONE));
    // The unknown code has no version string and maps to null.
    assertNull(FacesConfigUtil.getJSFVersionMap(FacesConfigUtil.JSF_VERSION_UNKNOWN));
    assertEquals("2.2", FacesConfigUtil.getJSFVersionMap(FacesConfigUtil.JSF_VERSION_LATEST));
    assertSame(FacesConfig.VERSION_2_2, FacesConfigUtil.getJSFVersionObject("2.2"));
    // An unrecognised string gives the VERSION_UNKNOWN object rather than null.
    assertSame(FacesConfig.VERSION_UNKNOWN, FacesConfigUtil.getJSFVersionObject("3.0"));
    assertEquals(FacesConfigUtil.JSF_VERSION_ONE_DOT_TWO, FacesConfigUtil.getJSFVersion(FacesConfig.VERSION_1_2));
    // An equal but distinct String passed as an Object is not recognised as VERSION_1_2, so this
    // lookup goes by the constant's identity and not by equals.
    assertEquals(FacesConfigUtil.JSF_VERSION_UNKNOWN, FacesConfigUtil.getJSFVersion((Object)new String("1.2")));
    // Annotation scanning is on for 2.0 with a false flag, and off both for 1.2 and for 2.1 with a
    // true flag.
    assertTrue(FacesConfigUtil.scanForAnnotation(FacesConfig.VERSION_2_0, false));
    assertFalse(FacesConfigUtil.scanForAnnotation(FacesConfig.VERSION_1_2, false));
    assertFalse(FacesConfigUtil.scanForAnnotation(FacesConfig.VERSION_2_1, true));
  }

  @Test
  void namespaceComesFromTheRootOrTheDtd() throws Exception
  {
    // This document has no xmlns, so the 1.1 namespace must be derived from the DOCTYPE public
    // identifier.
    Document dtd = parse("<!DOCTYPE faces-config PUBLIC \"-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.1//EN\" " +
                         "\"http://java.sun.com/dtd/web-facesconfig_1_1.dtd\"><faces-config/>");
    assertEquals(FacesConfigUtil.FACES_CONFIG_NAMESPACE_1_1, FacesConfigUtil.getFacesConfigNamespace(dtd));
    Document javaee = parse("<faces-config xmlns=\"http://java.sun.com/xml/ns/javaee\" version=\"2.0\"/>");
    assertEquals(FacesConfigUtil.FACES_CONFIG_NAMESPACE_JAVAEE, FacesConfigUtil.getFacesConfigNamespace(javaee));
  }

  @Test
  void webInfCheckAndManagedBeanLookup(@TempDir Path dir) throws Exception
  {
    URL source = getClass().getResource("/util/beans-faces-config.xml");
    Path webInf = Files.createDirectories(dir.resolve("WEB-INF")).resolve("faces-config.xml");
    // Both configs hold the same bytes, so only their location decides the WEB-INF check.
    Files.copy(source.openStream(), webInf);

    FacesConfig elsewhere = ReadOnlyFacesConfigImpl.create(source);
    FacesConfig inWebInf = ReadOnlyFacesConfigImpl.create(webInf.toUri().toURL());
    assertFalse(FacesConfigUtil.isWebInfFacesConfig(elsewhere));
    assertTrue(FacesConfigUtil.isWebInfFacesConfig(inWebInf));

    assertEquals("com.example.FirstCart",
                 FacesConfigUtil.getManagedBeanByName(inWebInf, "cart").getManagedBeanClass());
    // A name that matches no bean gives null rather than an exception.
    assertNull(FacesConfigUtil.getManagedBeanByName(inWebInf, "unknown"));
  }

  private static Document parse(String xml) throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    // Without this, the parser would try to fetch the DTD's system URL while parsing.
    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
  }
}
