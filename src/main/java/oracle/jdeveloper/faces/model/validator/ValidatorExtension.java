/*
 * Marker type for validator extensions, adding no members to Extension.
 */
package oracle.jdeveloper.faces.model.validator;

import oracle.jdeveloper.faces.model.base.Extension;

public interface ValidatorExtension extends Extension
{

}
