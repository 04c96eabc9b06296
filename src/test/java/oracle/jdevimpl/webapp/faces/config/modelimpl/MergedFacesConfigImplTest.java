/*
 * Tests MergedFacesConfigImpl, which combines several FacesConfig models loaded from the /merge
 * fixtures into one view. It checks merge order, absolute and relative ordering, and lookups
 * across models. It also checks that listener events from edited models reach the merged view, and
 * that instances are counted when tracking is switched on.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.ref.Reference;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.share.WeakListenerProxy;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.FacesConfigListener;
import oracle.jdeveloper.faces.model.application.MessageBundle;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdeveloper.faces.model.factory.ApplicationFactory;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

class MergedFacesConfigImplTest {
    private static URL url(String file) {
        return MergedFacesConfigImplTest.class.getResource("/merge/" + file);
    }

    private static FacesConfig sax(String file) {
        return ReadOnlyFacesConfigImpl.create(url(file));
    }

    private static FacesConfig dom(String file) {
        return ReadOnlyDOMFacesConfigImpl.create(url(file));
    }

    /**
     * The components' types joined in merged order make a short fingerprint of the model order.
     */
    private static String types(FacesConfig fc) {
        return ((List<Component>) fc.getComponents()).stream().map(Component::getComponentType)
                .collect(Collectors.joining(","));
    }

    private static String bundles(FacesConfig fc) {
        return ((List<MessageBundle>) fc.getApplication().getMessageBundles()).stream()
                .map(MessageBundle::getClassName).collect(Collectors.joining(","));
    }

    @Test
    void mergesConfigsInOrder() {
        // A merged config nested inside another contributes its contents in place, as if listed
        // directly.
        MergedFacesConfigImpl m =
                new MergedFacesConfigImpl(List.of(new MergedFacesConfigImpl(List.of(sax("a.xml"))), dom("b.xml")));
        assertEquals("a,b", types(m));
        assertEquals("a,b", ((List<Converter>) m.getConverters()).stream().map(Converter::getConverterID)
                .collect(Collectors.joining(",")));
        assertEquals(2, m.getValidators().size());
        // Both bean entries with class a.Bean are kept, so beans are not deduplicated by class.
        assertEquals("bean=a.Bean,a=a.Bean,b=b.Bean", ((List<ManagedBean>) m.getManagedBeans()).stream()
                .map(b -> b.getManagedBeanName() + "=" + b.getManagedBeanClass()).collect(Collectors.joining(",")));
        assertEquals("a.Msgs,b.Msgs", bundles(m));
        // Index 1 holds b's application factory, with a's before it at index 0.
        assertEquals("b.AF", ((ApplicationFactory) m.getFactory().getApplicationFactories().get(1)).getClassName());
        assertEquals("b.C", m.getComponentByType("b").getComponentClass());
        assertNull(m.getComponentByType("none"));
        assertEquals("b.Rd", m.getRendererByTypeAndFamily("b", "b").getRendererClass());
        assertEquals("a.Rd", m.getRendererByTypeAndFamily("a", "a").getRendererClass());
    }

    @Test
    void ordersByAbsoluteAndRelativeOrderings() {
        FacesConfig a = sax("a.xml"), b = dom("b.xml"), c = sax("c.xml"), d = dom("d.xml");
        // d is before others, c after a; the rest keep input order
        assertEquals("d,a,c,b", types(new MergedFacesConfigImpl(List.of(c, a, b, d))));
        // the WEB-INF config's absolute-ordering b, others, a; the WEB-INF config itself comes first
        assertEquals("app,b,c,d,a",
                     types(new MergedFacesConfigImpl(List.of(a, c, sax("WEB-INF/faces-config.xml"), d, b))));
        // x is before a and after c, c after a
        MergedFacesConfigImpl cycle = new MergedFacesConfigImpl(List.of(sax("x.xml"), a, c));
        // A cycle is reported as a message rather than thrown.
        assertTrue(cycle.getOrderingErrorMessage().startsWith("Circular ordering"), cycle.getOrderingErrorMessage());
        // With a cycle, the merge keeps the input order.
        assertEquals("x,a,c", types(cycle));
        assertNull(new MergedFacesConfigImpl(List.of(a, c)).getOrderingErrorMessage());
    }

    @Test
    void ordersJarsUnderWebInfLib(@TempDir Path dir) throws Exception {
        // a jar in WEB-INF/lib is a library, not the application: its relative ordering applies
        Path lib = Files.createDirectories(dir.resolve("WEB-INF/lib"));
        List<FacesConfig> jars = new ArrayList<>();
        for (String[] j : new String[][] { { "late", "<after><others/></after>" }, { "two", "" },
                                           { "one", "<before><others/></before>" } }) {
            // Each jar's config has its own name and ordering, plus one component whose type is
            // the jar's name, so types() shows the order.
            jars.add(ReadOnlyFacesConfigImpl.create(ReadOnlyFacesConfigImplTest.jarConfig(lib.resolve(j[0] + ".jar"),
                    ReadOnlyFacesConfigImplTest.JAVAEE + " version='2.0'><name>" + j[0] + "</name><ordering>" + j[1]
                    + "</ordering><component><component-type>" + j[0]
                    + "</component-type><component-class>C</component-class></component></faces-config>")));
        }
        // "one" goes first because it is before others, "late" goes last because it is after
        // others, and "two" with an empty ordering falls in between.
        assertEquals("one,two,late", types(new MergedFacesConfigImpl(jars)));
    }

    @Test
    void changesAndDestroyReachListeners() throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(url("b.xml").toString());
        DOMFacesConfigImpl edit = new DOMFacesConfigImpl(url("b.xml"), doc);
        MergedFacesConfigImpl m = new MergedFacesConfigImpl(List.of(sax("a.xml"), edit));
        List<String> events = new ArrayList<>();
        m.addFacesConfigListener(new FacesConfigListener() {
            public void facesConfigChanged(FacesConfigEvent e) { events.add("changed"); }
            public void facesConfigDestroyed(FacesConfigEvent e) { events.add("destroyed"); }
        });
        assertEquals("a,b", types(m));
        assertEquals("a.Msgs,b.Msgs", bundles(m));
        edit.startTransaction("add");
        edit.getComponents().add(edit.createComponent("n1", "N"));
        edit.commitTransaction();
        assertEquals(List.of("changed"), events);
        // The merged view shows the committed component without being rebuilt.
        assertEquals("a,b,n1", types(m));

        // new models: the merged application follows them, and changes still arrive
        m.setModels(List.of(edit));
        // After setModels, the application section comes only from the remaining model.
        assertEquals("b.Msgs", bundles(m));
        System.gc();   // only weakly held by the models' proxy
        edit.startTransaction("add");
        edit.getComponents().add(edit.createComponent("n2", "N"));
        edit.commitTransaction();
        // setModels and the second commit together add two more change events, making three.
        assertEquals(List.of("changed", "changed", "changed"), events);
        assertEquals("b,n1,n2", types(m));

        // Passing null models fires a destroyed event and leaves the merge empty.
        m.setModels(null);
        assertEquals("destroyed", events.get(3));
        assertEquals("", types(m));
    }

    @Test
    void countsMergedConfigsWhenTracking() throws Exception {
        // the property is read once, when MergedFacesConfigImpl is loaded, so load it afresh
        System.setProperty("jdev.webapp.faces.config.track.instances", "true");
        // Only these two code locations sit over the platform loader, so the loader defines the
        // merged class afresh and makes it read the property again.
        URL[] path = { MergedFacesConfigImpl.class.getProtectionDomain().getCodeSource().getLocation(),
                       WeakListenerProxy.class.getProtectionDomain().getCodeSource().getLocation() };
        try (URLClassLoader loader = new URLClassLoader(path, ClassLoader.getPlatformClassLoader())) {
            Class<?> merged = loader.loadClass(MergedFacesConfigImpl.class.getName());
            // Holding both instances keeps them counted until the assertion runs.
            List<Object> keep = List.of(merged.getConstructor(Collection.class).newInstance(List.of()),
                                        merged.getConstructor(Collection.class).newInstance(List.of()));
            assertEquals(2, loader.loadClass(DebuggingInstanceCounter.class.getName())
                    .getMethod("getInstanceCount", Class.class).invoke(null, merged));
            // Keeps the instances reachable past the count, so collection cannot lower it.
            Reference.reachabilityFence(keep);
        } finally {
            // The property is cleared so later tests and loads do not see tracking switched on.
            System.clearProperty("jdev.webapp.faces.config.track.instances");
        }
    }
}
