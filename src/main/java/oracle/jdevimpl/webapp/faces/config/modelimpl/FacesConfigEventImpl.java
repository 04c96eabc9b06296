/*
 * An event with a FacesConfig as its source and an int change type; getFacesConfig casts the
 * source back to FacesConfig.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;

public class FacesConfigEventImpl extends FacesConfigEvent
{
  public int getChangeType()
  { return _type; }

  public FacesConfig getFacesConfig()
  { return (FacesConfig)getSource(); }

  public FacesConfigEventImpl(FacesConfig source, int type)
  {
    super(source);
    _type = type;
  }

  private int _type;
}
