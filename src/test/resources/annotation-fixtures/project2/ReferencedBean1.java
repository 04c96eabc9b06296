/*
 * Empty class with a JSF referenced-bean annotation that sets no name.
 */
package project2;

@javax.faces.bean.ReferencedBean
public class ReferencedBean1 {
}
