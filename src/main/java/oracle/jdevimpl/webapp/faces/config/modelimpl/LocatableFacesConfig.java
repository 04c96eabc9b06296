/*
 * Lets a faces-config model report the URL that owns it.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.net.URL;

public interface LocatableFacesConfig
{
  public URL getOwningUrl();
}
