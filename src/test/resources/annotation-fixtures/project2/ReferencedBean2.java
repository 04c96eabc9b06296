/*
 * Empty class that declares a JSF referenced bean under an explicit name.
 */
package project2;

@javax.faces.bean.ReferencedBean(name = "referencedBean2.jar")
public class ReferencedBean2 {
}
