/*
 * Abstract event carrying its source, an int change type and the faces config it concerns.
 */
package oracle.jdeveloper.faces.model;

import java.util.EventObject;

public abstract class FacesConfigEvent extends EventObject
{
  protected FacesConfigEvent(Object source)
  {
    super(source);
  }

  public abstract int getChangeType();

  public abstract FacesConfig getFacesConfig();
}
