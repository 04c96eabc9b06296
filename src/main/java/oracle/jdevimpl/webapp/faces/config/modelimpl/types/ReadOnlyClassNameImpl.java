/*
 * Holds a class name given at construction instead of reading it from a DOM node; the getter
 * returns that value and the setter always throws UnsupportedOperationException.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.types;

import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyIDHolderImpl;

public class ReadOnlyClassNameImpl extends ReadOnlyIDHolderImpl
{
  public ReadOnlyClassNameImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl,
                               String className)
  {
    super(facesConfigImpl);
    _className = className;
  }

  public String getClassName()
  {
    return _className;
  }
  
  public void setClassName ( String className )
  {
    // Fails on every call, so the value stays the one passed to the constructor.
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  private String _className;
}
