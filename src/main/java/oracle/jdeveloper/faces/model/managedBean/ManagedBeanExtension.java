/*
 * Marker type for managed bean extensions, adding no members to Extension.
 */
package oracle.jdeveloper.faces.model.managedBean;

import oracle.jdeveloper.faces.model.base.Extension;

public interface ManagedBeanExtension extends Extension
{

}
