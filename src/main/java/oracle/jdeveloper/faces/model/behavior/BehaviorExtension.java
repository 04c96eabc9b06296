/*
 * Marker type for behavior extensions, adding no members to Extension.
 */
package oracle.jdeveloper.faces.model.behavior;

import oracle.jdeveloper.faces.model.base.Extension;

public interface BehaviorExtension extends Extension
{

}
