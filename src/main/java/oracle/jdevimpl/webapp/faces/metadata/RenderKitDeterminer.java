/*
 * Picks which render kits of a faces configuration supply component metadata; the class is
 * abstract, so subclasses can override that choice.
 */
package oracle.jdevimpl.webapp.faces.metadata;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.FacesConfig;

/**
 * Class that determines the render kits to get metadata from.
 *
 **/
public abstract class RenderKitDeterminer
{
  public List getRelevantRenderKits(FacesConfig facesConfig,
                                    AbstractFacesMetadataProvider facesMetadataProvider,
                                    XmlKey key,
                                    String componentFamily,
                                    String rendererType)
    
  {
    // Returns every render kit unfiltered; the provider, key, component family and renderer type
    // are not used here.
    return facesConfig.getRenderKits();
  }
}
