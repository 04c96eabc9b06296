/*
 * Finds faces-config resources for a web application and rewrites jar resource URLs. It reads the
 * WEB-INF file from the ServletContext and collects META-INF files from the class loader.
 * Jar-based META-INF entries are grouped and ordered by jar file name, and other entries come
 * after them. It also converts a resource URL inside a jar into a URL for the jar itself.
 */
package oracle.jdevimpl.webapp.faces.config.annotation;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;

import oracle.ide.util.Assert;

public class AnnotationUtils {

    protected static final String WEB_INF_RESOURCE = "/WEB-INF/faces-config.xml";
    /**
     * Group 1 captures the last path segment ending in ".jar", e.g. "b.jar" from
     * "jar:file:/lib/b.jar!/META-INF/faces-config.xml".
     */
    protected static final Pattern JAR_PATTERN = Pattern.compile(".*/(\\S*\\.jar).*");
    protected static final String META_INF_RESOURCES = "META-INF/faces-config.xml";
    protected static final String WEB_INF_CLASSES = "/WEB-INF/classes/META-INF";
    protected static final String JSF_RI_CONFIG = "com/sun/faces/jsf-ri-runtime.xml";

    protected AnnotationUtils() {
    }

    /**
     * Requires a URL containing ".jar!/". The cut at index + 4 keeps ".jar" and drops "!/":
     * "zip:/x/a.jar!/META-INF/faces-config.xml" becomes "file:/x/a.jar", and so does
     * "jar:file:/x/a.jar!/META-INF/faces-config.xml". Returns null if the result is malformed.
     */
    public static URL getJarURLRuntime(URL facesConfigUrl) {
        String facesConfigURL = facesConfigUrl.toExternalForm();
        int index = facesConfigURL.indexOf(".jar!/");
        String jarURLStr = facesConfigURL.substring(0, index + 4);
        if (jarURLStr.startsWith("zip:")) {
            jarURLStr = "file" + jarURLStr.substring(3);
        } else if (jarURLStr.startsWith("jar:")) {
            jarURLStr = jarURLStr.substring(4);
        }
        URL jarURL = null;
        try {
            jarURL = new URL(jarURLStr);
        } catch (MalformedURLException mue) {
            mue.printStackTrace();
            Assert.printStackTrace(mue);
        }
        return jarURL;
    }

    /**
     * Also requires ".jar!/", but the cut at index + 6 keeps "!/", so
     * "zip:/x/a.jar!/META-INF/faces-config.xml" becomes "jar:/x/a.jar!/" and
     * "jar:file:/x/a.jar!/..." stays "jar:file:/x/a.jar!/". Returns null if the result is
     * malformed.
     */
    public static URL getJarURL(URL facesConfigUrl) {
        String facesConfigURL = facesConfigUrl.toExternalForm();
        int index = facesConfigURL.indexOf(".jar!/");
        String jarURLStr = facesConfigURL.substring(0, index + 6);
        if (jarURLStr.startsWith("zip:")) {
            jarURLStr = "jar" + jarURLStr.substring(3);
        }
        URL jarURL = null;
        try {
            jarURL = new URL(jarURLStr);
        } catch (MalformedURLException mue) {
            mue.printStackTrace();
            Assert.printStackTrace(mue);
        }
        return jarURL;
    }

    /**
     * Returns whatever ServletContext.getResource gives for the WEB-INF path, which is null when
     * no resource is mapped there, and also null when the path is rejected as malformed.
     */
    public static URL getWebInfFacesConfigResource(ServletContext context) {
        Collection<URL> urls = new ArrayList<URL>();
        URL webFacesConfig = null;
        try {
            webFacesConfig = context.getResource(WEB_INF_RESOURCE);
            urls.add(webFacesConfig);
        } catch (MalformedURLException mue) {
            Assert.printStackTrace(mue);
        }
        return webFacesConfig;
    }

    public static Collection<URL> getMetaInfFacesConfigResources(ServletContext context, ClassLoader classLoader) {
        // A TreeMap keeps jar names in natural string order, so jar-based resources come out
        // sorted by file name; jars with the same file name in different directories share one
        // group.
        SortedMap<String, Set<URL>> sortedJarMap = new TreeMap<String, Set<URL>>();
        List<URL> unsortedResourceList = new ArrayList<URL>();
        try {
            for (URL url : loadMetaInfFacesConfigURLs(context, classLoader)) {
                String jarUrl = url.toString();
                String jarName = null;
                Matcher m = JAR_PATTERN.matcher(jarUrl);
                // URLs with no ".jar" segment do not match and keep a null jarName, which sends
                // them to the unsorted list.
                if (m.matches())
                    jarName = m.group(1);

                if (jarName != null) {
                    Set<URL> urls = sortedJarMap.get(jarName);
                    if (urls == null) {
                        urls = new HashSet<URL>();
                        sortedJarMap.put(jarName, urls);
                    }
                    urls.add(url);
                } else
                    unsortedResourceList.add(0, url);
            }
        } catch (IOException e) {
            // If loading throws, the loop never runs and the method returns an empty collection
            // instead of failing.
            Assert.printStackTrace(e);
        }

        // Jar groups come first in name order, with URLs inside one group in HashSet order,
        // followed by the non-jar URLs.
        List<URL> result = new ArrayList<URL>(sortedJarMap.size() +unsortedResourceList.size());
        for (Map.Entry<String, Set<URL>> entry : sortedJarMap.entrySet()) {
            result.addAll(entry.getValue());
        }
        result.addAll(unsortedResourceList);
        return result;
    }

    private static Collection<URL> loadMetaInfFacesConfigURLs(ServletContext context, ClassLoader classLoader) throws IOException {
        // A set, so a URL found by both the class loader lookup and the classpath search is
        // returned only once.
        Set<URL> urls = new HashSet<URL>();

        Enumeration<URL> e = classLoader.getResources(META_INF_RESOURCES);
        while (e.hasMoreElements()) {
            urls.add(e.nextElement());
        }
        // Also search the classpath for *.faces-config.xml files under META-INF.
        urls.addAll(Arrays.asList(Classpath.search(classLoader, "META-INF/", ".faces-config.xml")));
        return urls;
    }

    /**
     * A one-element list, or an empty list if the resource is not found.
     */
    public static Collection<URL> getMojarraFacesConfigResource(ClassLoader classLoader) {
        List<URL> list = new ArrayList<URL>(1);
        URL url = classLoader.getResource(JSF_RI_CONFIG);
        if (url != null) {
            list.add(url);
        }
        return list;
    }
}
