/*
 * Empty class that declares a JSF referenced bean under an explicit name.
 */
package project1;

@javax.faces.bean.ReferencedBean(name = "referencedBean2")
public class ReferencedBean2 {
}
