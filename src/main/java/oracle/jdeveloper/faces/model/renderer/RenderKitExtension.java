/*
 * Marker type for render kit extensions, adding no members to Extension.
 */
package oracle.jdeveloper.faces.model.renderer;

import oracle.jdeveloper.faces.model.base.Extension;

public interface RenderKitExtension extends Extension
{

}
