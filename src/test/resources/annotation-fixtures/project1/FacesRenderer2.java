/*
 * Empty class annotated as renderer javax.faces.Table2 for family javax.faces.Data2.
 */
package project1;

@javax.faces.render.FacesRenderer(rendererType = "javax.faces.Table2", componentFamily = "javax.faces.Data2")
public class FacesRenderer2 {
}
