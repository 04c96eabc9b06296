package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;

/**
 * The ReadOnlyPropertyHolder serves as a base class for those classes which hold Properties.
 * This class implements the property related methods, but has no mechanism for internalizing the
 * property list, which must be supplied through impl_setProperties.
 */
public class ReadOnlyPropertyHolder extends ReadOnlyAttributeHolder {
    // --- constructor
    public ReadOnlyPropertyHolder(AbstractReadOnlyFacesConfigImpl facesConfigImpl) {
        super(facesConfigImpl);
    }

    // --- read only interface
    public List<Property> getProperties() {
        // Created on first use, so this never returns null.
        if (_properties == null) {
            _properties = createList();
        }
        return _properties;
    }

    public void impl_setProperties(List<Property> props) {
        _properties = props;
    }

    public Property getPropertyByName(String propertyName) {
        if (propertyName == null) {
            throw new IllegalArgumentException("propertyName must be non null");
        }
    
        // Testing the field first avoids creating an empty list just to find nothing.
        if (_properties == null) {
            return null;
        }
    
        List<Property> properties = getProperties();
        if (properties.isEmpty()) {
            return null;
        }
    
        // Sized to the current list, since at most one entry per distinct name looked up is
        // expected.
        if (_propertiesByName == null) {
            _propertiesByName = new ConcurrentHashMap<String, Object>(properties.size());
        }
        // Misses are stored as _DUMMY because ConcurrentHashMap rejects null values; a repeated
        // miss then skips the scan.
        Object o = _propertiesByName.get(propertyName);
        if (o == null) {
            for (Property prop : properties) {
                if (propertyName.equals(prop.getPropertyName())) {
                    o = prop;
                    break;
                }
            }
            if (o == null) {
                o = _DUMMY;
            }
            _propertiesByName.put(propertyName, o);
        }
        // The sentinel becomes null again for the caller.
        return o == _DUMMY ? null : (Property)o;
    }

    // --- can update holder interface
    public Property createProperty(String propertyName, String propertyClass) {
        throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
    }

    // --- private

    private List<Property> _properties; // cached list of Properties

    // cached map of Properties, needed to optimize access to properties
    private Map<String, Object> _propertiesByName;      
    
}
