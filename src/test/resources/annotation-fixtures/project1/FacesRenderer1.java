/*
 * Empty class annotated as renderer javax.faces.Table1 for family javax.faces.Data1.
 */
package project1;

@javax.faces.render.FacesRenderer(rendererType = "javax.faces.Table1", componentFamily = "javax.faces.Data1")
public class FacesRenderer1 {
}
