/*
 * Empty class annotated as a Faces component of type test.component1.
 */
package project1;

@javax.faces.component.FacesComponent("test.component1")
public class FacesComponent1 {
}
