/*
 * Empty class with a JSF managed-bean annotation that sets no attributes.
 */
package project1;

@javax.faces.bean.ManagedBean
public class ManagedBean3 {
}
