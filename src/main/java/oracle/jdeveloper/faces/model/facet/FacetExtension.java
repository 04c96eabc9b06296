/*
 * Marker type for facet extensions, adding no members to Extension.
 */
package oracle.jdeveloper.faces.model.facet;

import oracle.jdeveloper.faces.model.base.Extension;

public interface FacetExtension extends Extension
{

}
