package oracle.jdevimpl.webapp.faces.config.modelimpl.referencedBean;

import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ReadOnlyToolInfoImpl;

/**
 * The read-only referenced bean implementation.
 * It is derived from the read-only toolinfo implementation.
 */
public class ReadOnlyReferencedBeanImpl extends ReadOnlyToolInfoImpl 
  implements ReferencedBean
{
  
  /**
   * Initializes a new read-only referenced bean object.
   * @param facesConfigImpl the parent faces config object that owns this referenced bean
   */
  public ReadOnlyReferencedBeanImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl)
  {
    super(facesConfigImpl);
  }
  
  /**
   * Initializes a new read-only referenced bean object.
   * @param facesConfigImpl the parent faces config object that owns this referenced bean
   * @param referencedBeanName the referenced bean name
   * @param referencedBeanClass the referenced bean class name
   */
  public ReadOnlyReferencedBeanImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl,
                                    String referencedBeanName,
                                    String referencedBeanClass)
  {
    // Delegates to the one-argument constructor, then stores name and class through init. Nulls
    // are accepted.
    this(facesConfigImpl);
    init(referencedBeanName, referencedBeanClass);
  }
  
  /**
   * Public and overwrites both values. It is the only way they change after construction, since
   * both setters throw.
   */
  public void init(String referencedBeanName, String referencedBeanClass)
  {
    this._referencedBeanName = referencedBeanName;
    this._referencedBeanClass = referencedBeanClass;
  }
  
  public String getReferencedBeanName()
  {
    return this._referencedBeanName;
  }
  
  public void setReferencedBeanName(String name)
  {
    // Always throws UnsupportedOperationException; this object never writes back to a config.
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }
  
  public String getReferencedBeanClass()
  {
    return this._referencedBeanClass;
  }
  
  public void setReferencedBeanClass(String referencedBeanClass)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  /**
   * Name and class are the required children, matching the editable ReferencedBeanImpl.
   */
  protected boolean isRequired(String child)
  {
    return _NAME.equals(child) || _CLASS.equals(child);
  }

  private String _referencedBeanName;
  private String _referencedBeanClass;
  
  private static final String _BEAN = "referenced-bean";
  private static final String _NAME = "referenced-bean-name";
  private static final String _CLASS = "referenced-bean-class";
  
}
