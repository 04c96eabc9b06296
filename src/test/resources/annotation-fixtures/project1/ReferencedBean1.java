/*
 * Empty class with a JSF referenced-bean annotation that sets no name.
 */
package project1;

@javax.faces.bean.ReferencedBean
public class ReferencedBean1 {
}
