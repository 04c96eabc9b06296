/*
 * Read-only MapEntry storing a key and value passed to the constructor; both setters throw
 * UnsupportedOperationException, so the pair never changes after construction.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import oracle.jdeveloper.faces.model.managedBean.MapEntry;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyIDHolderImpl;

public class ReadOnlyMapEntryImpl extends ReadOnlyIDHolderImpl implements MapEntry
{
  private String _key;
  /**
   * Returned unchanged by getValue, including null.
   */
  private String _value;

  private static final String _KEY = "key";
  private static final String _VALUE = "value";
  private static final String _NULL_VALUE = "null-value";

  public ReadOnlyMapEntryImpl(AbstractReadOnlyFacesConfigImpl facesConfig, String key, String value)
  {
    super(facesConfig);
    _key = key;
    _value = value;
  }

  public String getKey()
  {
    return _key;
  }

  public void setKey(String key)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getValue()
  {
    return _value;
  }

  public void setValue(String value)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  /**
   * Only the key child counts as required, the same rule MapEntryImpl uses.
   */
  protected boolean isRequired(String name)
  {
    return _KEY.equals(name);
  }
}
