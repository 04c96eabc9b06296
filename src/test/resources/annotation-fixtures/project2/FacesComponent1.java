/*
 * Empty class registered as a JSF component under one fixed type.
 */
package project2;

@javax.faces.component.FacesComponent("test.component1.jar")
public class FacesComponent1 {
}
