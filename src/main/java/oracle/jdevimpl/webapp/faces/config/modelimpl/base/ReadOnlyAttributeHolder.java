/*
 * Serves a read-only list of Attribute objects and looks them up by name. The list is either
 * supplied through impl_setAttributes or created empty on first access. Name lookups scan the list
 * once per name and cache the result in a concurrent map, and the class inherits the unsupported
 * ID accessors. Creating an attribute is rejected.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ReadOnlyToolInfoImpl;

public class ReadOnlyAttributeHolder extends ReadOnlyToolInfoImpl {
    // --- constructor
    public ReadOnlyAttributeHolder(AbstractReadOnlyFacesConfigImpl facesConfigImpl) {
        super(facesConfigImpl);
    }

    // --- read only interface
    public List getAttributes() {
        // Creates an empty list on first access so callers never receive null.
        if (_attributes == null) {
            _attributes = createList();
        }
        return _attributes;
    }

    public void impl_setAttributes(List attrs) {
        _attributes = attrs;
    }

    public Attribute getAttributeByName(String attributeName) {
        if (attributeName == null) {
            throw new IllegalArgumentException("attributeName must be non null");
        }

        // Tests the field first so a lookup with no supplied list returns null without creating
        // one.
        if (_attributes == null || getAttributes().isEmpty()) {
            return null;
        }

        // Cache is created only once a lookup meets a non-empty list.
        if (_attributesByName == null) {
            _attributesByName = new ConcurrentHashMap();
        }
        Object o = _attributesByName.get(attributeName);
        if (o == null) {
            List l = getAttributes();

            for (Iterator i = l.iterator(); i.hasNext(); ) {
                Attribute a = (Attribute)i.next();
                if (attributeName.equals(a.getAttributeName())) {
                    o = a;
                    break;
                }
            }
            // A miss is stored as the _DUMMY sentinel because ConcurrentHashMap rejects null
            // values, so repeating a lookup for an absent name skips the scan.
            if (o == null) {
                o = _DUMMY;
            }
            _attributesByName.put(attributeName, o);
        }
        // Maps the sentinel back to null for callers.
        return o == _DUMMY? null: (Attribute)o;
    }

    // --- can update interface
    public Attribute createAttribute(String attributeName, String attributeClass) {
        // Always throws, because this model cannot be changed.
        throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
    }

    // --- private
    Object _DUMMY =new Object();
    private Map _attributesByName;
    private static final String _ATTR = "attribute";
    private List _attributes;
}
