package oracle.jdevimpl.webapp.faces.config.annotation;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Finds resources by name pattern on a class loader's class path, which getResources cannot do.
 */
public class Classpath {

    private Classpath() {
    }

    /**
     * Returns the URLs of the resources under the folder prefix (e.g. "META-INF/") whose names end
     * with the suffix, at any depth, from the folders and jars of the loader and its parents.
     * Folders give file: URLs and jars give "jar:file:...!/name" URLs. The folders and jars are
     * those of URLClassLoaders, those holding the prefix as reported by getResources, and, when
     * the system loader is not a URLClassLoader, those of java.class.path.
     */
    public static URL[] search(ClassLoader loader, String prefix, String suffix) throws IOException {
        Set<URL> found = new LinkedHashSet<URL>();
        Set<String> searched = new HashSet<String>();

        for (Enumeration<URL> e = loader.getResources(prefix); e.hasMoreElements(); ) {
            URL url = e.nextElement();
            String s = url.toExternalForm();
            if ("file".equals(url.getProtocol()) && s.endsWith(prefix)) {
                _searchRoot(_toFile(new URL(s.substring(0, s.length() - prefix.length()))),
                            prefix, suffix, searched, found);
            } else if ("jar".equals(url.getProtocol()) && s.indexOf("!/") > 0) {
                _searchRoot(_toFile(new URL(s.substring(4, s.indexOf("!/")))),
                            prefix, suffix, searched, found);
            }
        }

        ClassLoader systemLoader = ClassLoader.getSystemClassLoader();
        for (ClassLoader l = loader; l != null; l = l.getParent()) {
            if (l instanceof URLClassLoader) {
                for (URL url : ((URLClassLoader)l).getURLs()) {
                    _searchRoot(_toFile(url), prefix, suffix, searched, found);
                }
            } else if (l == systemLoader) {
                String classPath = System.getProperty("java.class.path", "");
                for (String path : classPath.split(File.pathSeparator)) {
                    if (path.length() > 0) {
                        _searchRoot(new File(path), prefix, suffix, searched, found);
                    }
                }
            }
        }
        return found.toArray(new URL[found.size()]);
    }

    /**
     * Searches one class path entry, a folder or a jar, once only.
     */
    private static void _searchRoot(File root, String prefix, String suffix,
                                    Set<String> searched, Set<URL> found) throws IOException {
        if (root == null) {
            return;
        }
        root = root.getAbsoluteFile().toPath().normalize().toFile();
        if (!searched.add(root.getPath())) {
            return;
        }
        if (root.isDirectory()) {
            _searchFolder(new File(root, prefix), suffix, found);
        } else if (root.isFile()) {
            try (JarFile jar = new JarFile(root)) {
                String jarUrl = "jar:" + root.toURI().toURL().toExternalForm() + "!/";
                for (Iterator<JarEntry> i = jar.stream().iterator(); i.hasNext(); ) {
                    String name = i.next().getName();
                    if (name.startsWith(prefix) && name.endsWith(suffix)) {
                        found.add(new URL(jarUrl + name));
                    }
                }
            } catch (IOException ioe) {
                // not a jar
            }
        }
    }

    private static void _searchFolder(File folder, String suffix, Set<URL> found)
        throws MalformedURLException {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    _searchFolder(file, suffix, found);
                } else if (file.getName().endsWith(suffix)) {
                    found.add(file.toURI().toURL());
                }
            }
        }
    }

    /**
     * The file of a file: URL, or null for any other URL.
     */
    private static File _toFile(URL url) {
        if (!"file".equals(url.getProtocol())) {
            return null;
        }
        try {
            return new File(url.toURI());
        } catch (URISyntaxException use) {
            return new File(url.getPath());
        } catch (IllegalArgumentException iae) {
            return null;
        }
    }
}
