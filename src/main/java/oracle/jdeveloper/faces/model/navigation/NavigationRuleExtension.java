/*
 * Marker type for navigation rule extensions, adding no members to Extension.
 */
package oracle.jdeveloper.faces.model.navigation;

import oracle.jdeveloper.faces.model.base.Extension;

public interface NavigationRuleExtension extends Extension
{

}
