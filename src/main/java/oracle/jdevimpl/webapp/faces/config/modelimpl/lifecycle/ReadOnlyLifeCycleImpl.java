/*
 * Read-only lifecycle model built from the config alone: phase listeners and extensions both come
 * from the superclass's createList, each built lazily once and then reused, while creating an
 * extension is refused with UnsupportedOperationException.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.lifecycle;

import java.util.List;

import oracle.jdeveloper.faces.model.lifecycle.LifeCycle;
import oracle.jdeveloper.faces.model.lifecycle.LifeCycleExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyIDHolderImpl;

/**
 * Implementation of the JSF config life cycle element
 */
public class ReadOnlyLifeCycleImpl
  extends ReadOnlyIDHolderImpl
  implements LifeCycle
{
  private static final String _PHASE_LISTENER = "phase-listener";
  private static final String __EXT = "lifecycle-extension";
  
  private List _phaseListeners;
  private List _extensions;

  public ReadOnlyLifeCycleImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl)
  {
    super(facesConfigImpl);
  }

  /**
   * {@inheritDoc}
   */
  public List getPhaseListeners()
  {
    // Cached after the first call, so every later call returns the same list instance.
    if (_phaseListeners == null)
    {
      _phaseListeners = createList();
    }
    return _phaseListeners;
  }

  /**
   * {@inheritDoc}
   */
  public List getLifeCycleExtensions()
  {
    // Unlike LifeCycleImpl, this list is held strongly and never rebuilt.
    if (_extensions == null)
    {
      _extensions = createList();
    }
    return _extensions;
  }

  public LifeCycleExtension createLifeCycleExtension(Object extension)
  {
    // Always throws, whatever extension is.
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }
}
