/*
 * Represents a managed property taken from an annotation, as an immutable name, class and value
 * triple. The getters return the constructor arguments, and every setter and clear method throws
 * UnsupportedOperationException. List and map entries are null. equals and hashCode use the same
 * three fields, so instances can be compared element by element and used in hashed collections.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import java.net.URL;
import java.util.Objects;

import oracle.jdeveloper.faces.model.managedBean.ListEntries;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdeveloper.faces.model.managedBean.MapEntries;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.AnnotatedToolInfoImpl;

public class AnnotatedManagedPropertyImpl extends AnnotatedToolInfoImpl implements ManagedProperty {
    /**
     * The owning URL goes only to the superclass, and this class keeps no copy of it.
     */
    public AnnotatedManagedPropertyImpl(URL owningUrl, String propertyName, String propertyClass, String value) {
      super(owningUrl);      
      _propertyName = propertyName;
      _propertyClass = propertyClass;
      _value = value;
    }

    /**
     * Gets the property's name.
     *
     * @return the name of the property
     */
    public String getPropertyName() {
      return _propertyName;
    }
    /**
     * Not supported; this property is read-only.
     *
     * @throws UnsupportedOperationException always
     */
    public void setPropertyName(String name)
    {
      throw new UnsupportedOperationException("update methods not supported");
    }

    /**
     * Gets the fully qualified class name for the property.
     *
     * @return the fully qualified class name
     */
    public String getPropertyClass()
    {
      return _propertyClass;
    }

    /**
     * Not supported; this property is read-only.
     *
     * @throws UnsupportedOperationException always
     */
    public void setPropertyClass(String propertyClass) {
      throw new UnsupportedOperationException("update methods not supported");
    }
    
    /**
     * Gets the value for the property.
     * 
     * @return the value of the property
     */
    public String getValue() {
      return _value;
    }

    /**
     * Not supported; this property is read-only.
     *
     * @throws UnsupportedOperationException always
     */
    public void setValue(String value) {
      throw new UnsupportedOperationException("update methods not supported");
    }

    /**
     * Annotated properties have no list or map entries; both getters return null, and callers must
     * handle that.
     */
    public ListEntries getListEntries() {
      return null;
    }

    public void clearListEntries() {
      throw new UnsupportedOperationException("update methods not supported");
    }

    public MapEntries getMapEntries() {
      return null;
    }

    public void clearMapEntries() {
      throw new UnsupportedOperationException("update methods not supported");
    }

    /**
     * Name, class and value are compared in turn. Two nulls count as equal, and a null against a
     * non-null counts as different. For example, values null and "#{x}" give false even when names
     * and classes match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (!(object instanceof AnnotatedManagedPropertyImpl)) {
        return false;
      }
      AnnotatedManagedPropertyImpl annMP = (AnnotatedManagedPropertyImpl) object;
      if (_propertyName != null && annMP._propertyName != null) {
        if (!(_propertyName.equals(annMP._propertyName))) {
          return false;
        }
      } else {
        if (_propertyName != annMP._propertyName) {
          return false;
        }
      }   
      
      if (_propertyClass != null && annMP._propertyClass != null) {
        if (!(_propertyClass.equals(annMP._propertyClass))) {
          return false;
        }
      } else {
        if (_propertyClass != annMP._propertyClass) {
          return false;
        }
      }     
      
      if (_value != null && annMP._value != null) {
        if (!(_value.equals(annMP._value))) {
          return false;
        }
      } else {
        if (_value != annMP._value) {
          return false;
        }
      }     

    return true;
    }

    /**
     * Uses the same three fields as equals, so equal properties get equal hashes. Objects.hash
     * accepts nulls, so a property with every field null still hashes without error.
     */
    @Override
    public int hashCode() {
      return Objects.hash(_propertyName, _propertyClass, _value);
    }

    private String _propertyName;
    private String _propertyClass;  
    private String _value;
}
