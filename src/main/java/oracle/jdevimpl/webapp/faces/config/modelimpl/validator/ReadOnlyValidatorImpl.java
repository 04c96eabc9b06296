/*
 * Models a validator in the read-only configuration, keeping its id and class in fields instead of
 * reading child elements. Callers either pass both values to the constructor, or build with the
 * configuration alone and call init afterwards. The setters and createValidatorExtension always
 * throw UnsupportedOperationException. The extension list is built once by createList and held in
 * a plain field.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.validator;

import java.util.List;

import oracle.jdeveloper.faces.model.validator.Validator;
import oracle.jdeveloper.faces.model.validator.ValidatorExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyPropertyHolder;

public class ReadOnlyValidatorImpl extends ReadOnlyPropertyHolder implements Validator
{
  public ReadOnlyValidatorImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl)
  {
    super ( facesConfigImpl );
  }
  
  public ReadOnlyValidatorImpl ( AbstractReadOnlyFacesConfigImpl facesConfigImpl, String validatorId, String validatorClass )
  {
    this(facesConfigImpl);
    init(validatorId,validatorClass);
  }

  /**
   * Overwrites both values on each call and is the only way to change them after construction.
   */
  public void init ( String validatorId, String validatorClass )
  {
    _validatorId = validatorId;
    _validatorClass = validatorClass;
  }
  
  public String getValidatorID ()
  {
    return _validatorId;
  }

  public void setValidatorID ( String id )
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getValidatorClass ()
  {
    return _validatorClass;
  }
  

  public void setValidatorClass ( String validatorClass )
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  /**
   * Marks validator-id and validator-class as the required children, the same pair ValidatorImpl
   * reports.
   */
  protected boolean isRequired(String child)
  {
    return _ID.equals(child) || _CLASS.equals(child);
  }

  public List getValidatorExtensions ( )
  {
    if (_extensions == null)
    {
      // Created on the first call and kept strongly, so every later call returns the same list.
      _extensions = createList();
    }
    return _extensions;
  }

  public ValidatorExtension createValidatorExtension ( Object o )
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }
  
  private List _extensions;
  private String _validatorId;
  private String _validatorClass;
  
  private final static String _VALIDATOR = "validator",
                              _ID = "validator-id",
                              _CLASS = "validator-class",
                              __EXT = "validator-extension";
}
