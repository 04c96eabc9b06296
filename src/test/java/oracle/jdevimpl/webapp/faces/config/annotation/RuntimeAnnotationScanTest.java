/*
 * Compiles the annotation fixtures with the system Java compiler and packs project2 into a jar
 * with its own faces-config. It then builds a URLClassLoader and a MockServletContext over the
 * folder and hands both to RuntimeAnnotatedArtifactsFacesConfigImpl. The tests check what the scan
 * finds under the metadata-complete rules, and that the classes and jar scanners count down their
 * shared latch even when loading a class throws.
 */
package oracle.jdevimpl.webapp.faces.config.annotation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import javax.tools.ToolProvider;

import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdevimpl.webapp.faces.config.modelimpl.MergedFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.RuntimeAnnotatedArtifactsFacesConfigImpl;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockServletContext;

/**
 * Builds a web application folder from annotation-fixtures (project1 compiled into WEB-INF/classes,
 * project2 with a META-INF/faces-config.xml in WEB-INF/lib/project2.jar) and scans it.
 */
class RuntimeAnnotationScanTest {
    /**
     * This is the exact attribute text in the fixture faces-config, and scan replaces it to change
     * the version or add metadata-complete.
     */
    private static final String V20 = "version=\"2.0\"";
    private static final String COMPLETE = V20 + " metadata-complete=\"true\"";

    @TempDir
    Path dir;

    @Test
    void scanFindsEveryKindInClassesAndJar() throws Exception {
        // The loader holds its own copy of the JSF API, as a web application with it in WEB-INF/lib.
        FacesConfig app = scan("app", V20, V20, true);
        new AnnotatedFacesConfigComponentsTestSuite(app).runTests();
        assertNotNull(new MergedFacesConfigImpl(List.of(app)).getComponentByType("test.component1"));
        // When the WEB-INF config is metadata-complete, nothing at all is found, even though the
        // jar's own config is not complete.
        FacesConfig complete = scan("complete", COMPLETE, V20, false);
        assertTrue(complete.getManagedBeans().isEmpty() && complete.getConverters().isEmpty()
                   && complete.getComponents().isEmpty() && complete.getValidators().isEmpty()
                   && complete.getReferencedBeans().isEmpty() && complete.getBehaviors().isEmpty());
    }

    @Test
    void scanRules() throws Exception {
        // A jar whose own faces-config is metadata-complete is skipped; WEB-INF/classes is not.
        Map<String, ManagedBean> beans = new TreeMap<>();
        // A TreeMap keyed by class name makes the order sorted and independent of the scan order.
        for (Object mb : scan("jarComplete", V20, COMPLETE, false).getManagedBeans()) {
            beans.put(((ManagedBean)mb).getManagedBeanClass(), (ManagedBean)mb);
        }
        // Only project1 beans appear, so every annotated class inside the complete jar was left
        // out.
        assertEquals(List.of("project1.ManagedBean1", "project1.ManagedBean2", "project1.ManagedBean3"),
                     List.copyOf(beans.keySet()));
        // A bean with no name or scope annotation takes its decapitalised class name and "request".
        ManagedBean mb3 = beans.get("project1.ManagedBean3");
        assertEquals("managedBean3", mb3.getManagedBeanName());
        assertEquals("request", mb3.getManagedBeanScope());
    }

    @Test
    void scannersCountDownWhenAClassFailsToLoad() throws Exception {
        // A class file of a later Java version than this one throws an error out of the scan.
        Path classes = dir.resolve("WEB-INF/classes"), jar = dir.resolve("later.jar");
        compile(Path.of(getClass().getResource("/annotation-fixtures/project1").toURI()), classes);
        Path bean = classes.resolve("project1/ManagedBean1.class");
        byte[] bytes = Files.readAllBytes(bean);
        // In a class file, bytes 6 and 7 hold the major version after the 4-byte magic and 2-byte
        // minor version, so 0x7f as the high byte gives a major version far above any running JVM.
        bytes[6] = 0x7f;
        Files.write(bean, bytes);
        // The jar gets the same broken bytes, so both scanners meet the failing class.
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
            out.putNextEntry(new JarEntry("project1/ManagedBean1.class"));
            out.write(bytes);
        }
        ClassLoader loader = new URLClassLoader(new URL[] { classes.toUri().toURL() }, getClass().getClassLoader());
        // The count is two, one per scanner, and each must count down once.
        CountDownLatch latch = new CountDownLatch(2);
        for (Runnable scanner : List.of(new ClassesDirScanner(latch, classes.toUri().toURL(), loader),
                                        new JarScanner(latch, jar.toUri().toURL(), loader))) {
            // The error is not caught inside run; it reaches the caller.
            assertThrows(UnsupportedClassVersionError.class, scanner::run);
        }
        // Both scanners counted down despite throwing, so a thread awaiting the latch would not
        // hang.
        assertEquals(0, latch.getCount());
    }

    /**
     * Builds the folder under dir/name with the fixture faces-config.xml, its version attribute
     * replaced by webInf (WEB-INF) and jar (the jar's META-INF), and scans it. With ownApi the
     * loader holds the JSF API jar itself, over the platform loader, instead of sharing the test's.
     */
    private FacesConfig scan(String name, String webInf, String jar, boolean ownApi) throws Exception {
        Path fixtures = Path.of(getClass().getResource("/annotation-fixtures").toURI());
        String config = Files.readString(fixtures.resolve("faces-config.xml"));
        Path app = dir.resolve(name), classes = app.resolve("WEB-INF/classes");
        // project2 is compiled outside the application folder, so its classes reach the loader
        // only through the jar.
        Path jarClasses = dir.resolve(name + "-project2"), jarFile = app.resolve("WEB-INF/lib/project2.jar");
        compile(fixtures.resolve("project1"), classes);
        compile(fixtures.resolve("project2"), jarClasses);
        Files.createDirectories(jarFile.getParent());
        Files.writeString(app.resolve("WEB-INF/faces-config.xml"), config.replace(V20, webInf));
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jarFile));
             Stream<Path> files = Files.walk(jarClasses)) {
            out.putNextEntry(new JarEntry("META-INF/faces-config.xml"));
            out.write(config.replace(V20, jar).getBytes("UTF-8"));
            for (Path p : (Iterable<Path>)files.filter(Files::isRegularFile)::iterator) {
                // Jar entry names must use '/', so the platform separator is replaced, which
                // matters on Windows.
                out.putNextEntry(new JarEntry(jarClasses.relativize(p).toString().replace(File.separatorChar, '/')));
                out.write(Files.readAllBytes(p));
            }
        }
        // With the platform loader as parent, the JSF API classes come only from the API jar on
        // this loader's path, so they are a copy separate from the test's.
        ClassLoader loader = ownApi
            ? new URLClassLoader(new URL[] { classes.toUri().toURL(), jarFile.toUri().toURL(), apiJar().toUri().toURL() },
                                 ClassLoader.getPlatformClassLoader())
            : new URLClassLoader(new URL[] { classes.toUri().toURL(), jarFile.toUri().toURL() },
                                 getClass().getClassLoader());
        // The "file:" prefix plus FileSystemResourceLoader lets the mock context resolve paths
        // such as /WEB-INF/faces-config.xml inside the application folder.
        return new RuntimeAnnotatedArtifactsFacesConfigImpl(loader,
            new MockServletContext("file:" + app, new FileSystemResourceLoader()));
    }

    private static void compile(Path sources, Path out) throws Exception {
        Files.createDirectories(out);
        // The fixture sources compile against only the JSF API jar on the classpath.
        List<String> args = new ArrayList<>(List.of("-XDsuppressNotes", "-d", out.toString(), "-cp", apiJar().toString()));
        try (Stream<Path> files = Files.list(sources)) {
            // Every entry directly in the folder is passed as a source file; subfolders are not
            // walked.
            files.forEach(p -> args.add(p.toString()));
        }
        // The compiler returns 0 on success, and the null arguments use its default input, output
        // and error streams.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
    }

    private static Path apiJar() throws Exception {
        // This resolves the jar or folder that javax.faces.bean.ManagedBean was loaded from,
        // giving the JSF API for compiling and for the own-API loader.
        return Path.of(javax.faces.bean.ManagedBean.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    }
}
