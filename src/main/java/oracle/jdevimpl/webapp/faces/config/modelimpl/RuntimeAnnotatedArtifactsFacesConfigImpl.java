/*
 * Collects the JSF artifacts declared by annotations in a running web application, once, while the
 * object is being constructed. The constructor first checks the WEB-INF faces config. Only when
 * that config's version and metadata-complete flag permit annotation scanning does it go on to
 * pick the jars whose own faces configs also permit it. It then builds one scanner for
 * WEB-INF/classes and one per chosen jar, and hands them all to executeProcesses. After that
 * returns, each scanner's results are appended, scanner by scanner, into the artifact lists that
 * the getters return directly.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.servlet.ServletContext;

import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigListener;
import oracle.jdeveloper.faces.model.behavior.Behavior;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdeveloper.faces.model.validator.Validator;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.annotation.AnnotationUtils;
import oracle.jdevimpl.webapp.faces.config.annotation.ClassesDirScanner;
import oracle.jdevimpl.webapp.faces.config.annotation.FacesConfigAnnotation;
import oracle.jdevimpl.webapp.faces.config.annotation.JarScanner;

/**
 * An implementation of an annotated artifacts metadata.
 *
 * The public FacesConfig API is extended to provide a list of all annotated artifacts
 * found in WEB-INF/classes and in the jars whose faces config allows annotation scanning.
 */
public class RuntimeAnnotatedArtifactsFacesConfigImpl
    extends AbstractAnnotatedArtifactsFacesConfigImpl {
    /**
     * Both arguments are required and are checked before any scan. The scan runs inside the
     * constructor and nowhere else, so a new instance already holds its full artifact lists, and
     * later changes to the application are not picked up by it.
     */
    public RuntimeAnnotatedArtifactsFacesConfigImpl(ClassLoader classLoader,
                                                    ServletContext servletContext) {
        if (classLoader == null) {
            throw new IllegalArgumentException("classLoader cannot be null");
        }
        if (servletContext == null) {
            throw new IllegalArgumentException("servletContext cannot be null");
        }
        _classLoader = classLoader;
        _servletContext = servletContext;
        // The field assignments must come first, because doCheckScan reads both _servletContext
        // and _classLoader.
        doCheckScan();
    }

    /**
     * Decides what to scan, with the WEB-INF config acting as a gate. If that config is absent,
     * does not exist on disk, or is rejected by scanForAnnotation, nothing is scanned, not even
     * jars whose own configs would allow it, and every list stays empty.
     */
    private void doCheckScan() {
        URL webInfFacesConfigResourceURL =
            AnnotationUtils.getWebInfFacesConfigResource(_servletContext);

        ArrayList<URL> jarsToScan = new ArrayList<URL>();
        boolean scanWebInfClasses = false;

        if (webInfFacesConfigResourceURL != null &&
            URLFileSystem.exists(webInfFacesConfigResourceURL)) {

            // Only the version and the metadata-complete flag are read here; scanForAnnotation
            // turns those two values into the yes/no decision.
            FacesConfig fc = ReadOnlyFacesConfigImpl.getVersionMetadataCompleteOnly(webInfFacesConfigResourceURL);
            if (FacesConfigUtil.scanForAnnotation(fc.getVersion(), fc.isMetadataComplete())) {
                scanWebInfClasses = true;
                // Obtain the faces config files from the servlet context
                Collection<URL> metaInfFacesConfigResources =
                    AnnotationUtils.getMetaInfFacesConfigResources(_servletContext, _classLoader);

                Collection<URL> mojarraFacesConfigResource =
                    AnnotationUtils.getMojarraFacesConfigResource(_classLoader);

                // The META-INF configs and the resource from the class loader are merged so that
                // both go through the same per-config check below.
                ArrayList<URL> resources = new ArrayList<URL>();
                resources.addAll(metaInfFacesConfigResources);
                resources.addAll(mojarraFacesConfigResource);

                for (URL facesConfigUrl : resources) {
                    // Each jar's config is judged on its own: a jar whose config scanForAnnotation
                    // rejects is skipped, while the other jars are still scanned.
                    fc = ReadOnlyFacesConfigImpl.getVersionMetadataCompleteOnly(facesConfigUrl);
                    if (FacesConfigUtil.scanForAnnotation(fc.getVersion(), fc.isMetadataComplete())) {
                        // A config URL that getJarURLRuntime cannot map to a jar gives null and is
                        // dropped instead of being handed to a JarScanner.
                        URL jarURL = AnnotationUtils.getJarURLRuntime(facesConfigUrl);
                        if (jarURL != null) {
                            jarsToScan.add(jarURL);
                        }
                    }
                }
            }
        }

        // jarsToScan can only be non-empty when scanWebInfClasses is true, so this single test
        // covers both the classes directory and the jars.
        if (scanWebInfClasses) {
            doScan(webInfFacesConfigResourceURL, jarsToScan);
        }
    }

    /**
     * Builds one Runnable per source, each with its own one-count CountDownLatch. Both are added
     * in step, so processes and latches stay index-aligned: the classes scanner, if there is one,
     * comes first, then the jars in jarsToScan order.
     */
    private void doScan(URL webInfFacesConfigResourceURL, ArrayList<URL> jarsToScan) {
        ArrayList<Runnable> processes = new ArrayList<Runnable>();
        ArrayList<CountDownLatch> latches = new ArrayList<CountDownLatch>();

        // the WEB-INF/classes URL
        URL classesURL = getWebInfClassesDirURL(webInfFacesConfigResourceURL);
        if (classesURL != null) {
            CountDownLatch latch = new CountDownLatch(1);
            ClassesDirScanner classesDirScanner =
                new ClassesDirScanner(latch, classesURL, _classLoader);

            processes.add(classesDirScanner);
            latches.add(latch);
        }

        // all the jar files
        CountDownLatch countDownLatch[] = new CountDownLatch[jarsToScan.size()];
        JarScanner jarScanner[] = new JarScanner[jarsToScan.size()];
        for (int i = 0; i < jarsToScan.size(); i++) {
            countDownLatch[i] = new CountDownLatch(1);
            jarScanner[i] = new JarScanner(countDownLatch[i], jarsToScan.get(i), _classLoader);
            processes.add(jarScanner[i]);
            latches.add(countDownLatch[i]);
        }

        // The scanners' results are read only after executeProcesses returns; nothing touches them
        // before that point.
        executeProcesses(processes, latches);

        for (Runnable scanner : processes) {

            // The cast holds only because every entry is a ClassesDirScanner or a JarScanner.
            // Lists are appended without removing duplicates, so an artifact reported by two
            // scanners appears twice.
            FacesConfigAnnotation fca = (FacesConfigAnnotation)scanner;
            _components.addAll(fca.getComponents());
            _converters.addAll(fca.getConverters());
            _validators.addAll(fca.getValidators());
            _managedBeans.addAll(fca.getManagedBeans());
            _referencedBeans.addAll(fca.getReferencedBeans());
            _renderers.addAll(fca.getRenderers());
            _behaviors.addAll(fca.getBehaviors());
            _behaviorRenderers.addAll(fca.getBehaviorRenderers());
            _namedEvents.addAll(fca.getNamedEvents());

        }
    }
 
    /**
     * Derives the classes directory from the faces config URL. It keeps everything up to and
     * including "WEB-INF/" (the index of WEB-INF plus 8 characters) and appends "classes".
     * Example: file:/app/WEB-INF/faces-config.xml becomes file:/app/WEB-INF/classes. A malformed
     * result yields null, and doScan then scans only the jars.
     */
    private URL getWebInfClassesDirURL(URL webInfFacesConfigResourceURL) {
      
        String webInfFacesConfig = webInfFacesConfigResourceURL.toExternalForm();
        String webInfFacesDir = webInfFacesConfig.substring(0, webInfFacesConfig.indexOf("WEB-INF") + 8);
        String webInfClassesDir = webInfFacesDir + "classes";

        URL webInfClassesDirURL = null;
        try {
            webInfClassesDirURL = new URL(webInfClassesDir);
        } catch (MalformedURLException e) {
            // ignore
        }
        return webInfClassesDirURL;
    }

    /**
     * Returns the live internal list rather than a copy, so a caller's changes show up in later
     * calls; the same holds for the other getters.
     */
    public List getComponents() {
        return _components;
    }

    public List getConverters() {
        return _converters;
    }

    public List getValidators() {
        return _validators;
    }

    public List getManagedBeans() {
        return _managedBeans;
    }
    
    public List getReferencedBeans() {
        return _referencedBeans;
    }

    protected List<Renderer> getRenderers() {
        return _renderers;
    }

    public List getBehaviors() {
        return _behaviors;
    }

    /**
     * Listeners have nothing to react to here, because the lists are filled once during
     * construction and never refilled.
     */
    public void addFacesConfigListener(FacesConfigListener listener) {
        // doesn't apply for annotated artifacts
    }

    public void removeFacesConfigListener(FacesConfigListener listener) {
        // doesn't apply for annotated artifacts
    }

    /**
     * Both are set once in the constructor and are used by the scan that the constructor runs.
     */
    private ClassLoader _classLoader;
    private ServletContext _servletContext;

    /**
     * Each list grows only inside doScan, in scanner order: the classes directory first, then the
     * jars.
     */
    private ArrayList<Component> _components = new ArrayList<Component>();
    private ArrayList<Converter> _converters = new ArrayList<Converter>();
    private ArrayList<Validator> _validators = new ArrayList<Validator>();
    private ArrayList<ManagedBean> _managedBeans = new ArrayList<ManagedBean>();
    private ArrayList<ReferencedBean> _referencedBeans = new ArrayList<ReferencedBean>();
    private ArrayList<Renderer> _renderers = new ArrayList<Renderer>();
    private ArrayList<Behavior> _behaviors = new ArrayList<Behavior>();

    private ArrayList<Object> _behaviorRenderers = new ArrayList<Object>();
    private ArrayList<Object> _namedEvents = new ArrayList<Object>();
}
