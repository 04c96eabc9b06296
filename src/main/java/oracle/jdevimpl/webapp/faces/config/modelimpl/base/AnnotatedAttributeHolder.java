package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.net.URL;
import java.util.Collections;
import java.util.List;

import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.AnnotatedToolInfoImpl;

/**
 * Attribute holder built from an annotation. Annotations declare no attributes, so the list is
 * always empty.
 */
public class AnnotatedAttributeHolder extends AnnotatedToolInfoImpl {
    // --- constructor
    public AnnotatedAttributeHolder(URL owningUrl) {
        super(owningUrl);
    }

    // --- read only interface
    public List getAttributes() {
        return Collections.emptyList();
    }

    /**
     * A null name throws even though nothing can be found, the same rule as in
     * ReadOnlyAttributeHolder.
     */
    public Attribute getAttributeByName(String attributeName) {
        if (attributeName == null) {
            throw new IllegalArgumentException("attributeName must be non null");
        }
        return null;
    }
}
