/*
 * Base of the read-only holders. It keeps the required owning faces config, always reports itself
 * as not mutable, and delegates the owning URL to that config.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.net.URL;

import oracle.jdeveloper.faces.model.base.MutableObject;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;

public class ReadOnlyNodeHolder implements MutableObject {
    public ReadOnlyNodeHolder(AbstractReadOnlyFacesConfigImpl facesConfigImpl) {
        // Rejecting null here lets getOwningUrl and subclasses use the config without checks.
        if (facesConfigImpl == null) {
            throw new IllegalArgumentException("facesConfigImpl can not be null");
        }
        _facesConfigImpl = facesConfigImpl;
    }

    public final boolean isMutable() { return false; }

    /**
     * True for null or whitespace-only text, so "  " counts as empty.
     */
    public static final boolean isEmpty(String s) { return (s == null || "".equals(s.trim())); }

    // --- state management --- //
    public URL getOwningUrl() {
        return getFacesConfigImpl().getOwningUrl();
    }

    protected final AbstractReadOnlyFacesConfigImpl getFacesConfigImpl() { return _facesConfigImpl; }

    private final AbstractReadOnlyFacesConfigImpl _facesConfigImpl;
}
