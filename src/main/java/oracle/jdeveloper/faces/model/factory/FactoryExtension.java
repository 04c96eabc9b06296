/*
 * Marker type for factory extensions, adding no members to Extension.
 */
package oracle.jdeveloper.faces.model.factory;

import oracle.jdeveloper.faces.model.base.Extension;

public interface FactoryExtension extends Extension
{

}
