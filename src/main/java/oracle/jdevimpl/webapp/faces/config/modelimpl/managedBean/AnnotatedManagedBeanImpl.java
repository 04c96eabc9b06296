/*
 * Represents a managed bean declared by annotation rather than by a faces-config element, as a
 * read-only snapshot of the values given to the constructor. The getters return those stored
 * values. Every setter, create method and clear method throws UnsupportedOperationException, and
 * isMutable reports false. There are no extensions, and list and map entries are null. Two
 * instances are equal when their eager flag, name, class, scope, owning URL and ordered property
 * list match.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import java.net.URL;
import java.util.Collections;
import java.util.List;

import oracle.jdeveloper.faces.model.managedBean.ListEntries;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.managedBean.ManagedBeanExtension;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdeveloper.faces.model.managedBean.MapEntries;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.AnnotatedToolInfoImpl;

/**
 * Implements the ManagedBean that represents ManagedBean annotation
 */
public class AnnotatedManagedBeanImpl extends AnnotatedToolInfoImpl implements ManagedBean {

    /**
     * The owning URL is passed to the superclass and also kept in this class, where getOwningUrl
     * and equals read it. The custom-scoped flag is stored as given and never derived from the
     * scope string.
     */
    public AnnotatedManagedBeanImpl(URL owningUrl, boolean eager, String managedBeanName,
                                    String managedBeanClass, String managedBeanScope, boolean customScoped, List properties) {
            super(owningUrl);
            _eager = eager;
            _managedBeanName = managedBeanName;
            _managedBeanClass = managedBeanClass;
            _managedBeanScope = managedBeanScope;
            _customScoped = customScoped;
            // The unmodifiable wrapper makes getManagedProperties reject add and remove calls. It
            // is a view, so later changes to the caller's list still show through. A null list
            // fails here with NullPointerException, so _properties is set whenever construction
            // succeeds.
            _properties = Collections.unmodifiableList(properties);
            _owningUrl = owningUrl;
    }

    /**
     * Determines if this bean should be eagerly instantiated by the
     * FacesServlet.
     */
    public boolean isEager() {
        return _eager;
    }

    /**
     * Not supported; this managed bean is read-only.
     *
     * @throws UnsupportedOperationException always
     */
    public void setEager(boolean eager) {
        throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
    }

    /**
     * Gets the name of this managed bean.
     */
    public String getManagedBeanName() 
    {
        return _managedBeanName;
    }

    /**
     * Not supported; this managed bean is read-only.
     *
     * @throws UnsupportedOperationException always
     */
    public void setManagedBeanName(String name) 
    {
      throw new UnsupportedOperationException("update methods not supported");
    }

    /**
     * Gets the fully qualified class name of the managed bean.
     */
    public String getManagedBeanClass() 
    {
        return _managedBeanClass;
    }

    /**
     * Not supported; this managed bean is read-only.
     *
     * @throws UnsupportedOperationException always
     */
    public void setManagedBeanClass(String managedBeanClass) 
    {
      throw new UnsupportedOperationException("update methods not supported");
    }

    /**
     * Gets the name of the scope with which the managed bean will be
     * associated.
     */
    public String getManagedBeanScope() 
    {
        return _managedBeanScope;
    }

    /**
     * Has no setter, so the flag fixed at construction is final for the object's lifetime.
     */
    public boolean isCustomScoped()
    {
      return _customScoped;
    }

    /**
     * Not supported; this managed bean is read-only.
     *
     * @throws UnsupportedOperationException always
     */
    public void setManagedBeanScope(String managedBeanScope) 
    {
      throw new UnsupportedOperationException("update methods not supported");
    }

    /**
     * Gets a List of ManagedProperty objects reflecting the properties of this
     * ManagedBean.
     */
    public List getManagedProperties()
    {
        return _properties;
    }

    /**
     * Not supported; this managed bean is read-only.
     *
     * @throws UnsupportedOperationException always
     */
    public ManagedProperty createManagedProperty(String name) 
    {
      throw new UnsupportedOperationException("create methods not supported");
    }

    /**
     * Annotated beans carry no extension elements, so this returns the shared immutable empty list
     * rather than null.
     */
    public List getManagedBeanExtensions() {
      return Collections.emptyList();
    }
    
    public ManagedBeanExtension createManagedBeanExtension(Object extension) {
      throw new UnsupportedOperationException("create methods not supported");
    }

    /**
     * Gets the URL identifying the owning configuration file for this
     * tool info.
     */
    public URL getOwningUrl() {
        return _owningUrl;
    }

    /**
     * Reports false to match the update methods, each of which throws.
     */
    @Override
    public boolean isMutable() {
      return false;
    }

    /**
     * Returns null rather than an empty ListEntries, so callers must check for null before use;
     * getMapEntries below behaves the same way.
     */
    @Override
    public ListEntries getListEntries() {
      return null;
    }

    @Override
    public void clearListEntries() {
      throw new UnsupportedOperationException("update methods not supported");
    }

    @Override
    public MapEntries getMapEntries() {
      return null;
    }

    @Override
    public void clearMapEntries() {
      throw new UnsupportedOperationException("update methods not supported");
    }

    /**
     * Compares fields in a fixed order and returns at the first mismatch. The custom-scoped flag
     * and anything held by the superclass are not compared.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (!(object instanceof AnnotatedManagedBeanImpl)) {
        return false;
      }
      AnnotatedManagedBeanImpl annMB = (AnnotatedManagedBeanImpl) object;
      if (_eager != annMB._eager) {
        return false;
      }
      // For each reference field, two non-null values are compared with equals. Otherwise the
      // references are compared, so null equals null but null never equals a value. For example,
      // names null and "bean" give false.
      if (_managedBeanName != null && annMB._managedBeanName != null) {
        if (!(_managedBeanName.equals(annMB._managedBeanName))) {
          return false;
        }
      } else {
        if (_managedBeanName != annMB._managedBeanName) {
          return false;
        }
      }
      
      if (_managedBeanClass != null && annMB._managedBeanClass != null) {
        if (!(_managedBeanClass.equals(annMB._managedBeanClass))) {
          return false;
        }
      } else {
        if (_managedBeanClass != annMB._managedBeanClass) {
          return false;
        }
      }
      
      if (_managedBeanScope != null && annMB._managedBeanScope != null) {
        if (!(_managedBeanScope.equals(annMB._managedBeanScope))) {
          return false;
        }
      } else {
        if (_managedBeanScope != annMB._managedBeanScope) {
          return false;
        }
      }

      if (_owningUrl != null && annMB._owningUrl != null) {
        if (!(_owningUrl.equals(annMB._owningUrl))) {
          return false;
        }
      } else {
        if (_owningUrl != annMB._owningUrl) {
          return false;
        }
      }

      // Properties must match in size and then position by position using each ManagedProperty's
      // equals, so the same properties in a different order make the beans unequal.
      if (_properties != null && annMB._properties != null) {
        if (_properties.size() != annMB._properties.size()) {
          return false;
        } else {
          for (int i = 0; i < _properties.size(); i++) {
            ManagedProperty managedProperty1 = (ManagedProperty)_properties.get(i);
            ManagedProperty managedProperty2 = (ManagedProperty)annMB._properties.get(i);         
            if (!(managedProperty1.equals(managedProperty2))) {
              return false;
            }
          }
        }

      } else {
        if (_properties != annMB._properties) {
          return false;
        }
      }

      return true;
    }

    private boolean _eager;
    private String _managedBeanName;
    private String _managedBeanClass;
    private String _managedBeanScope;
    private boolean _customScoped;
    /**
     * Holds the unmodifiable view made in the constructor, with elements expected to be
     * ManagedProperty and cast as such in equals.
     */
    private List _properties;
    private URL _owningUrl;
}
