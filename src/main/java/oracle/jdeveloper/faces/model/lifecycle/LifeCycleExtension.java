/*
 * Marker type for lifecycle extensions, adding no members to Extension.
 */
package oracle.jdeveloper.faces.model.lifecycle;

import oracle.jdeveloper.faces.model.base.Extension;

public interface LifeCycleExtension extends Extension
{

}
