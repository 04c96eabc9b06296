package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.net.URL;
import java.util.LinkedList;
import java.util.List;

import oracle.jdeveloper.faces.model.base.MutableObject;

/**
 * Base of the objects built from JSF annotations. They belong to no faces config file, so the
 * owning URL is the class file or jar the annotation was read from; it may be null.
 */
public class AnnotatedIDHolderImpl implements MutableObject {
    public AnnotatedIDHolderImpl(URL owningUrl) {
        _owningUrl = owningUrl;
    }

    public boolean isMutable() { return false; }

    public URL getOwningUrl() {
        return _owningUrl;
    }

    /**
     * Each call returns a new, empty LinkedList, as ReadOnlyIDHolderImpl does.
     */
    protected final <T> List<T> createList() {
        return new LinkedList<T>();
    }

    private final URL _owningUrl;
}
