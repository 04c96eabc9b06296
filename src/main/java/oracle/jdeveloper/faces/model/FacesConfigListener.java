/*
 * Listener told when a faces config changes and when it is destroyed.
 */
package oracle.jdeveloper.faces.model;

import java.util.EventListener;

public interface FacesConfigListener extends EventListener
{
  void facesConfigChanged(FacesConfigEvent event);

  void facesConfigDestroyed(FacesConfigEvent event);
}
