package oracle.jdevimpl.webapp.faces.config.modelimpl.validator;

import java.net.URL;
import java.util.Collections;
import java.util.List;

import oracle.jdeveloper.faces.model.validator.Validator;
import oracle.jdeveloper.faces.model.validator.ValidatorExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AnnotatedPropertyHolder;

/**
 * Implementation of a <code>Validator</code> model object corresponding to
 * a validator annotation.  These objects have no extensions and no support
 * for mutability.
 */
public class AnnotatedValidatorImpl
  extends AnnotatedPropertyHolder
  implements Validator
{
  /**
   * Creates a new read-only validator model object from the specified
   * owning URL, validator id and validator class.
   * @param owningUrl      URL of the file containing the annotation
   * @param validatorId    Validator id specified by the annotation 
   * @param validatorClass Validator class specified by the annotation 
   */
  public AnnotatedValidatorImpl(URL owningUrl, String validatorId,
                                String validatorClass)
  {
    super(owningUrl);
    _validatorId     = validatorId;
    _validatorClass = validatorClass;
  }

  /**
   * Returns the validator ID for this validator.
   * @return  Validator ID for this validator
   */
  @Override
  public String getValidatorID() { return _validatorId; }

  /**
   * Not supported.
   * @param id ID to set
   */
  @Override
  public void setValidatorID(String id)
  {
    throw new UnsupportedOperationException("update methods not supported");
  }

  /**
   * Returns the validator class for this validator.
   * @return  Validator class for this validator
   */
  @Override
  public String getValidatorClass() { return _validatorClass; }

  /**
   * Not supported.
   * @param validatorClass Name of the validator class
   */
  @Override
  public void setValidatorClass(String validatorClass)
  {
    throw new UnsupportedOperationException("update methods not supported");
  }

  /**
   * Returns the extensions for this validator.
   * @return  Empty list of extensions
   */
  @Override
  public List getValidatorExtensions() { return Collections.emptyList(); }

  /**
   * Not supported.
   * @param o XML data for extension
   * @return  Nothing (does not return)
   */
  @Override
  public ValidatorExtension createValidatorExtension(Object o)
  {
    throw new UnsupportedOperationException("create methods not supported");
  }

  /**
   * Two validators are equal when id, class and owning URL all match. For each field, two nulls
   * count as equal, while null against non-null does not.
   */
  @Override
  public boolean equals(Object object)
  {
    if (this == object)
      return true;

    // Because this is an instanceof check, a subclass instance can compare equal to an instance of
    // this class.
    if (!(object instanceof AnnotatedValidatorImpl))
      return false;

    AnnotatedValidatorImpl annValid = (AnnotatedValidatorImpl)object;

    if ((_validatorId != null) && (annValid._validatorId != null))
    {
      if (!_validatorId.equals(annValid._validatorId))
        return false;
    }
    else if (_validatorId != annValid._validatorId)
      return false;

    if ((_validatorClass != null) && (annValid._validatorClass != null))
    {
      if (!_validatorClass.equals(annValid._validatorClass))
        return false;
    }
    else if (_validatorClass != annValid._validatorClass)
      return false;

    // java.net.URL.equals may resolve host names, so this comparison can block on name lookup for
    // non-file URLs.
    if ((getOwningUrl() != null) && (annValid.getOwningUrl() != null))
    {
      if (!getOwningUrl().equals(annValid.getOwningUrl()))
        return false;
    }
    else if (getOwningUrl() != annValid.getOwningUrl())
      return false;

    return true;
  }

  private String _validatorId;
  private String _validatorClass;
}
