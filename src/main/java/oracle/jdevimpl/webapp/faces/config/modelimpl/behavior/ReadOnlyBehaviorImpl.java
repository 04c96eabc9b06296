/*
 * Holds a behavior's id and class in plain fields for the read-only faces-config model, with no
 * DOM node behind them. Values enter only through init, called by the three-argument constructor
 * or by the caller after the one-argument constructor. Until init runs, both getters return null.
 * Setters and createBehaviorExtension throw UnsupportedOperationException.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.behavior;

import java.util.List;

import oracle.jdeveloper.faces.model.behavior.Behavior;
import oracle.jdeveloper.faces.model.behavior.BehaviorExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyPropertyHolder;

public class ReadOnlyBehaviorImpl
  extends ReadOnlyPropertyHolder 
  implements Behavior
{
  private final static String _ID = "behavior-id";
  private final static String _CLASS = "behavior-class";
  
  public ReadOnlyBehaviorImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl)
  {
    super(facesConfigImpl);
  }

  public ReadOnlyBehaviorImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, 
                              String behaviorId, 
                              String behaviorClass)
  {
    this(facesConfigImpl);
    init(behaviorId, behaviorClass);
  }
  
  /**
   * Overwrites both fields on each call, null included.
   */
  public void init(String behaviorId, String behaviorClass)
  {
    _behaviorId = behaviorId;
    _behaviorClass = behaviorClass;
  }
  
  public String getBehaviorId()
  {
    return _behaviorId;
  }

  public void setBehaviorId(String id)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getBehaviorClass()
  {
    return _behaviorClass;
  }

  public void setBehaviorClass(String className)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  /**
   * createList runs on the first call only, and later calls return that same instance.
   */
  public List getBehaviorExtensions()
  {
    if (_extensions == null)
      _extensions = createList();
    return _extensions;
  }


  @Override
  public BehaviorExtension createBehaviorExtension(Object o)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }

  @Override
  public String toString()
  {
    return "behavior: " + getBehaviorId() + ", " + getBehaviorClass();
  }

  /**
   * Only behavior-id and behavior-class count as required child names.
   */
  protected boolean isRequired(String child)
  {
    return _ID.equals(child) ||
           _CLASS.equals(child);
  }

  Object _DUMMY = new Object();
  private String _behaviorId;
  private String _behaviorClass;
  private List _extensions;
}
