/*
 * Empty class registered as a JSF renderer for one renderer type and component family.
 */
package project2;

@javax.faces.render.FacesRenderer(rendererType = "javax.faces.Table1.jar", componentFamily = "javax.faces.Data1.jar")
public class FacesRenderer1 {
}
