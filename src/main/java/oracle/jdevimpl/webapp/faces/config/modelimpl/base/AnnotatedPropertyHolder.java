package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.net.URL;
import java.util.Collections;
import java.util.List;

import oracle.jdeveloper.faces.model.property.Property;

/**
 * Property holder built from an annotation. Annotations declare no properties, so the list is
 * always empty.
 */
public class AnnotatedPropertyHolder extends AnnotatedAttributeHolder {
    // --- constructor
    public AnnotatedPropertyHolder(URL owningUrl) {
        super(owningUrl);
    }

    // --- read only interface
    public List<Property> getProperties() {
        return Collections.emptyList();
    }

    public Property getPropertyByName(String propertyName) {
        if (propertyName == null) {
            throw new IllegalArgumentException("propertyName must be non null");
        }
        return null;
    }
}
