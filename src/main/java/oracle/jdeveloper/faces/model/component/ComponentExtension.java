/*
 * Marker type for component extensions, adding no members to Extension.
 */
package oracle.jdeveloper.faces.model.component;

import oracle.jdeveloper.faces.model.base.Extension;

public interface ComponentExtension extends Extension
{

}
