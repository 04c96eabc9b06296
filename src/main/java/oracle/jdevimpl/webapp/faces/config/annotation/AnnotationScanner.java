package oracle.jdevimpl.webapp.faces.config.annotation;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Helpers shared by the scanners: listing the class files of a folder and finding the classes of
 * a jar that carry a JSF annotation.
 */
public class AnnotationScanner {

    protected AnnotationScanner() {
    }

    /**
     * Loads without initializing, so no static initializer of a scanned class runs.
     */
    public static Class loadClass(String name, ClassLoader loader) throws ClassNotFoundException {
        return Class.forName(name, false, loader);
    }

    /**
     * All the .class files under the folder, at any depth. A folder that does not exist gives an
     * empty list.
     */
    protected Collection<File> getClassListing(File folder) {
        List<File> classFiles = new ArrayList<File>();
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    classFiles.addAll(getClassListing(file));
                } else if (file.getName().endsWith(_CLASS)) {
                    classFiles.add(file);
                }
            }
        }
        return classFiles;
    }

    /**
     * Takes the part of the path after the prefix, drops ".class" and turns separators into dots:
     * with the prefix "/WEB-INF/classes/", ".../WEB-INF/classes/a/B.class" gives "a.B".
     */
    protected String convertToClassName(String prefix, String path) {
        String name = path.replace(File.separatorChar, '/');
        int index = name.indexOf(prefix);
        if (index >= 0) {
            name = name.substring(index + prefix.length());
        }
        if (name.endsWith(_CLASS)) {
            name = name.substring(0, name.length() - _CLASS.length());
        }
        while (name.startsWith("/")) {
            name = name.substring(1);
        }
        return name.replace('/', '.');
    }

    /**
     * Adds the names of the jar's classes whose class file names one of the FACES_ANNOTATIONS.
     * Nothing is loaded here: the annotation descriptors are looked up in each class file's
     * constant pool, and RuntimeAnnotationHandler checks the loaded class afterwards. A jar or
     * class file that cannot be read is skipped.
     */
    protected void processJar(URL jarUrl, HashSet<String> annotatedClassList) {
        try (ZipInputStream in = new ZipInputStream(jarUrl.openStream())) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                if (!entry.isDirectory() && entry.getName().endsWith(_CLASS)) {
                    String className = null;
                    try {
                        className = getAnnotatedClassName(in.readAllBytes());
                    } catch (IOException ioe) {
                        // not a class file
                    } catch (RuntimeException re) {
                        // not a class file
                    }
                    if (className != null) {
                        annotatedClassList.add(className);
                    }
                }
            }
        } catch (IOException ioe) {
            // the jar cannot be read; keep the classes found so far
        }
    }

    /**
     * Returns the class name if the constant pool holds the descriptor of a faces annotation
     * ("Ljavax/faces/component/FacesComponent;" and the like), else null.
     */
    private static String getAnnotatedClassName(byte[] classBytes) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(classBytes));
        if (in.readInt() != 0xCAFEBABE) {
            return null;
        }
        in.readUnsignedShort(); // minor version
        in.readUnsignedShort(); // major version

        int count = in.readUnsignedShort();
        String[] utf8 = new String[count];
        int[] classNames = new int[count];
        boolean annotated = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            switch (tag) {
            case 1: // Utf8
                utf8[i] = in.readUTF();
                if (utf8[i].startsWith("Ljavax/faces/") && utf8[i].endsWith(";")) {
                    String type = utf8[i].substring(1, utf8[i].length() - 1).replace('/', '.');
                    annotated |= AnnotationHandler.FACES_ANNOTATIONS.contains(type);
                }
                break;
            case 7: // Class
                classNames[i] = in.readUnsignedShort();
                break;
            case 8: case 16: case 19: case 20: // String, MethodType, Module, Package
                in.skipBytes(2);
                break;
            case 15: // MethodHandle
                in.skipBytes(3);
                break;
            case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                in.skipBytes(4);
                break;
            case 5: case 6: // Long and Double take two entries
                in.skipBytes(8);
                i++;
                break;
            default:
                throw new IOException("bad constant pool tag " + tag);
            }
        }
        if (!annotated) {
            return null;
        }
        in.readUnsignedShort(); // access flags
        String name = utf8[classNames[in.readUnsignedShort()]];
        return name == null ? null : name.replace('/', '.');
    }

    private static final String _CLASS = ".class";
}
