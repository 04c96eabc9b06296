/*
 * Marker for faces-config extensions; adds nothing to Extension's getExtension.
 */
package oracle.jdeveloper.faces.model;

import oracle.jdeveloper.faces.model.base.Extension;

public interface FacesConfigExtension extends Extension
{

}
