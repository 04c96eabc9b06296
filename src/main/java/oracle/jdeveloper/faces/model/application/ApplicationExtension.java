/*
 * Adds no members to Extension; Application's createApplicationExtension method returns this type.
 */
package oracle.jdeveloper.faces.model.application;

import oracle.jdeveloper.faces.model.base.Extension;

public interface ApplicationExtension extends Extension
{

}
