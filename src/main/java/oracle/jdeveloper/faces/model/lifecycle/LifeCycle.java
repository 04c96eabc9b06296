/*
 * Lifecycle section: phase listeners and extensions as raw lists; only extensions have a create
 * method.
 */
package oracle.jdeveloper.faces.model.lifecycle;

import java.util.List;

public interface LifeCycle
{
  List getPhaseListeners();
  List getLifeCycleExtensions();
  LifeCycleExtension createLifeCycleExtension(Object extension);
}
