/*
 * Edits one map-entry element of a faces configuration DOM, reading and writing its key child and
 * its value or null-value child.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.managedBean.MapEntry;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;

import org.w3c.dom.Node;

public class MapEntryImpl extends IDHolderImpl implements MapEntry
{
  private static final String _KEY = "key";
  private static final String _VALUE = "value";
  private static final String _NULL_VALUE = "null-value";

  public MapEntryImpl(AbstractFacesConfigImpl facesConfig, Node node,
                      XmlKey definingKey)
  {
    super(facesConfig,node,definingKey);
  }

  public String getKey()
  {
    return getNamedChildValue(_KEY);
  }

  public void setKey(String key)
  {
    setNamedChildValue(_KEY, key, false);
  }

  public String getValue()
  {
    return getNamedChildValue(_VALUE);
  }

  public void setValue(String value)
  {
    // For null, both value and any existing null-value are removed before a single null-value is
    // added, so repeated null calls leave exactly one marker and no value beside it.
    if (value == null)
    {
      removeChild(_VALUE);
      removeChild(_NULL_VALUE);
      addChild(_NULL_VALUE, null);
    }
    else
    {
      // The null marker is dropped first so the element never holds both null-value and value.
      removeChild(_NULL_VALUE);
      setNamedChildValue(_VALUE, value);
    }
  }
    
  /**
   * Among this entry's children, only key counts as required.
   */
  protected boolean isRequired(String name)
  {
    return _KEY.equals(name);
  }
}
