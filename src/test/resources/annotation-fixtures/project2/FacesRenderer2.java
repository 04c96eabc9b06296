/*
 * Empty JSF renderer like FacesRenderer1, but with a renderer type and family of its own.
 */
package project2;

@javax.faces.render.FacesRenderer(rendererType = "javax.faces.Table2.jar", componentFamily = "javax.faces.Data2.jar")
public class FacesRenderer2 {
}
