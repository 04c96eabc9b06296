/*
 * Empty class registered as a JSF validator under one fixed id.
 */
package project2;

@javax.faces.validator.FacesValidator("facesvalidator1.jar")
public class FacesValidator1 {
}
