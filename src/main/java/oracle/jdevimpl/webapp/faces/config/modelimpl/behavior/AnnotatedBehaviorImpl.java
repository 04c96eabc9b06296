/*
 * Represents a behavior read from an annotation rather than from a config XML element. Its id and
 * class are fixed at construction, and the owning URL is passed to the superclass. The object is
 * read-only: both setters and createBehaviorExtension throw UnsupportedOperationException, and
 * getBehaviorExtensions reports no extensions. Two instances are equal when id, class and owning
 * URL match, with two nulls counting as a match.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.behavior;

import java.net.URL;
import java.util.Collections;
import java.util.List;

import oracle.jdeveloper.faces.model.behavior.Behavior;
import oracle.jdeveloper.faces.model.behavior.BehaviorExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AnnotatedPropertyHolder;

/**
 * A Behavior created from an @FacesBehavior annotation.
 * <p>
 */
@SuppressWarnings("oracle.jdeveloper.java.nullable-field-not-initialized")
public class AnnotatedBehaviorImpl
  extends AnnotatedPropertyHolder 
  implements Behavior
{
  /**
   * Either string may be null, and equals accepts a null only when the other object's matching
   * field is also null.
   */
  public AnnotatedBehaviorImpl(URL owningUrl, String behaviorId, 
                               String behaviorClass)
  {
    super(owningUrl);
    _behaviorId = behaviorId;
    _behaviorClass = behaviorClass;
  }

  public String getBehaviorId()
  {
    return _behaviorId;
  }

  public void setBehaviorId(String id)
  {
    throw new UnsupportedOperationException("update methods not supported");
  }

  public String getBehaviorClass()
  {
    return _behaviorClass;
  }

  public void setBehaviorClass(String className)
  {
    throw new UnsupportedOperationException("update methods not supported");
  }

  /**
   * Collections.emptyList is immutable, so a caller that tries to add to the result gets
   * UnsupportedOperationException.
   */
  public List getBehaviorExtensions()
  {
    return Collections.emptyList();
  }

  public BehaviorExtension createBehaviorExtension(Object o)
  {
    throw new UnsupportedOperationException("create methods not supported");
  }

  @Override
  public String toString()
  {
    return "behavior: " + getBehaviorId() + ", " + getBehaviorClass();
  }

  @Override
  public boolean equals(Object object)
  {
    if (this == object)
      return true;

    if (!(object instanceof AnnotatedBehaviorImpl))
      return false;
    
    AnnotatedBehaviorImpl annotatedBehavior = (AnnotatedBehaviorImpl) object;
    
    // With both ids non-null, String.equals decides; otherwise the references must be identical,
    // so null against null passes and "a" against null returns false.
    if (_behaviorId != null && annotatedBehavior._behaviorId != null)
    {
      if (!_behaviorId.equals(annotatedBehavior._behaviorId))
        return false;
    }
    else if (_behaviorId != annotatedBehavior._behaviorId)
    {
      return false;
    }
    
    if (_behaviorClass != null && annotatedBehavior._behaviorClass != null)
    {
      if (!_behaviorClass.equals(annotatedBehavior._behaviorClass))
        return false;
    }
    else if (_behaviorClass != annotatedBehavior._behaviorClass)
    {
      return false;
    }
    
    if (getOwningUrl() != null && annotatedBehavior.getOwningUrl() != null)
    {
      if (!getOwningUrl().equals(annotatedBehavior.getOwningUrl()))
        return false;
    }
    else if (getOwningUrl() != annotatedBehavior.getOwningUrl())
    {
      return false;
    }
    
    return true;
  }
  
  private String _behaviorId;
  private String _behaviorClass;
}
