package oracle.jdevimpl.webapp.faces.metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.structured.StructuredMetadataBean;

/**
 * Base class for any object that wants to receive Metadata information from Faces Config or tld files.
 */
public abstract class FacesMetadataMapper
{
    /**
     * Gets the list of known Faces Config Metadata mappers that should be used to process faces config information.
     * These mappers are used by the Faces Config processing routines to convert metadata
     * information into (potentially) more meaningful items.
     * @return The List of metadata mappers that should be used.
     * The list that is returned is unmodifieable - if you want to make changes, use
     * registerMetadataMapper().
     */
    public static final List<FacesMetadataMapper> getRegisteredMetadataMappers()
    {
        // The returned list is a read-only view, not a copy, so later registrations show up in it.
        return Collections.unmodifiableList(_sMappers);
    }

    /**
     * When adding an extension pack for your own added metadata, you *must* add this to the list of
     * metadata mappers before calling getFacesConfigMetadata() for the first time!  Your mappers will be called
     * in the order that you register them.  Conversely, your mapper will be ignored if an earlier processMetadataItem()
     * indicates that it has completely handled the item and therefore no later mapper can try to do it.
     * @param mapper The metadata mapper to add to the existing list.
     */
    public static final void registerMetadataMapper(FacesMetadataMapper mapper)
    {
        // Duplicates are not checked, so registering the same mapper twice makes it consulted
        // twice. Mappers are consulted in registration order.
        _sMappers.add(mapper);
    }


    /**
     * Adds generic metadata information obtained by the FacesConfig file.
     * The named QualifiedName name of the metadata item is what is being processed.
     * The String value corresponds to the value in the FacesConfig file.
     *
     * @param facesConfigMetadata The metadata map being processed.
     * Think of this as a <myname-map> entry in the faces-config.xml file.
     * @param metadataItemName The qualified name of the object in the <entry><key>key</key></entry>
     * @param metadataItemValue The value of the <entry><value>value</value></entry> object.
     * Will always be a string value.
     * @return true If this routine has completely handled the item, in which case
     * no later mapper is given the item.
     * False if you think that cannot determine a more meaningful way to process this.
     */
    public abstract boolean processMetadataItem(Map            facesConfigMetadata,
                                                QualifiedName  metadataItemName,
                                                String         metadataItemValue);

    /**
     * Adds a global metadata entry to the given map. The default implementation does not
     * handle the entry.
     * @return true if this mapper has completely handled the entry.
     */
    public boolean processGlobalMetadataItem(Map<QualifiedName, List<StructuredMetadataBean>> globalMetadata,
                                             QualifiedName  globalMetadataName,
                                             StructuredMetadataBean globalMetadataValue)
    {
        // Returning false lets the next mapper see the entity. If every mapper returns false, the
        // entity is not recorded.
        return false;
    }

    protected FacesMetadataMapper()
    {
        // Empty for a reason - doesn't do anything, but I need something real
    }

    private static final List<FacesMetadataMapper> _sMappers =
            Collections.synchronizedList(new ArrayList<FacesMetadataMapper>(5));

    /**
     * These two run at class initialization, so they always come first in the list. They can claim
     * an item before any extension mapper sees it.
     */
    static
    {
        // Preinitialize all the known mappers that the world already knows about
        registerMetadataMapper(StandardFacesMetadataMapper.getInstance());
        registerMetadataMapper(LegacyFacesMetadataMapper.getInstance());
    }
}
