/*
 * Marker type for converter extensions, adding no members to Extension.
 */
package oracle.jdeveloper.faces.model.converter;

import oracle.jdeveloper.faces.model.base.Extension;

public interface ConverterExtension extends Extension
{

}
