/*
 * Holds a referenced bean's name and class, fixed at construction, along with the owning URL that
 * is passed to the base class. Both setters throw UnsupportedOperationException, so each instance
 * keeps the values it was built with. Equality compares the name, the class and the owning URL,
 * and each comparison also handles null.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.referencedBean;

import java.net.URL;

import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.AnnotatedToolInfoImpl;

/**
 * Referenced bean implementation for annotated beans.
 * Intended for read-only use only.
 */
 public class AnnotatedReferencedBeanImpl extends AnnotatedToolInfoImpl 
  implements ReferencedBean
{
  public AnnotatedReferencedBeanImpl(URL owningUrl, String referencedBeanName,
                                     String referencedBeanClass)
  {
    super(owningUrl);
    this._referencedBeanName = referencedBeanName;
    this._referencedBeanClass = referencedBeanClass;
  }
  
  public String getReferencedBeanName()
  {
    return _referencedBeanName;
  }
  
  public void setReferencedBeanName(String name)
  {
    throw new UnsupportedOperationException("update methods not supported");
  }
  
  public String getReferencedBeanClass()
  {
    return _referencedBeanClass;
  }
  
  public void setReferencedBeanClass(String referencedBeanClass)
  {
    throw new UnsupportedOperationException("update methods not supported");
  }
  
  /**
   * Two beans are equal when the name, the class and the owning URL all match. The same identity
   * check is followed by one null-aware test per field, and the first mismatch returns false.
   */
  public boolean equals(Object object)
  {
    if(this == object)
      return true;
    else if(!(object instanceof AnnotatedReferencedBeanImpl))
      return false;
    
    // compare objects
    AnnotatedReferencedBeanImpl annRefBean = 
      (AnnotatedReferencedBeanImpl)object;
    
    if(_referencedBeanName != null && annRefBean._referencedBeanName != null) {
      if(!_referencedBeanName.equals(annRefBean._referencedBeanName))
        return false;
    }
    else {
      if(_referencedBeanName != annRefBean._referencedBeanName)
        return false;
    }
    
    if(_referencedBeanClass != null && annRefBean._referencedBeanClass != null) {
      if(!_referencedBeanClass.equals(annRefBean._referencedBeanClass))
        return false;
    }
    else {
      if(_referencedBeanClass != annRefBean._referencedBeanClass)
        return false;
    }
    
    // The owning URL comes from the base class and is compared with URL.equals, following the same
    // null rule as the name and the class.
    if(getOwningUrl() != null && annRefBean.getOwningUrl() != null) {
      if(!getOwningUrl().equals(annRefBean.getOwningUrl()))
        return false;
    }
    else {
      if(getOwningUrl() != annRefBean.getOwningUrl())
        return false;
    }
    
    return true;
  }
  
  private String _referencedBeanName;
  private String _referencedBeanClass;
}
