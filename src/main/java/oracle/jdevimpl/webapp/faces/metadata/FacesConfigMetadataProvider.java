/*
 * Provides faces-config metadata to the AbstractFacesMetadataProvider machinery. The constructor
 * rejects a null config, then gets the per-config FacesConfigMetadata from the synchronized static
 * factory. Every provider built on the same FacesConfig object therefore shares one metadata
 * cache, and both getters return the objects fixed at construction.
 */
package oracle.jdevimpl.webapp.faces.metadata;

import java.util.List;

import oracle.bali.xml.metadata.MetadataProvider;
import oracle.jdeveloper.faces.model.FacesConfig;

/**
 * MetadataProvider for faces-config.xml files.
 * <p/>
 * This class provides live updates to metadata whenever the faces-config.xml is changed.
 */

public class FacesConfigMetadataProvider
        extends AbstractFacesMetadataProvider
{
    public FacesConfigMetadataProvider(FacesConfig                  facesConfig,
                                       RenderKitDeterminer          renderKitDeterminer,
                                       List<FacesMetadataMapper>    metadataMappers,
                                       MetadataProvider             base)
    {
        super(base, renderKitDeterminer, metadataMappers);

        if (facesConfig == null)
            throw new IllegalArgumentException("facesConfig cannot be null");

        _facesConfig = facesConfig;
        // The mapper list is used only if no metadata exists yet for this config object; if
        // another provider created it first, that earlier list stays in effect.
        _facesConfigMetadata = FacesConfigMetadata.getFacesConfigMetadata(_facesConfig, metadataMappers);
    }

    @Override
    public FacesConfig getConfig()
    {
        return _facesConfig;
    }

    @Override
    public FacesConfigMetadata getFacesConfigMetadata()
    {
        return _facesConfigMetadata;
    }

    // Holds my Faces Configuration metadata
    private FacesConfig _facesConfig = null;
    private FacesConfigMetadata _facesConfigMetadata = null;
}
