/*
 * Marker type for property extensions, adding no members to Extension.
 */
package oracle.jdeveloper.faces.model.property;

import oracle.jdeveloper.faces.model.base.Extension;

public interface PropertyExtension extends Extension
{

}
