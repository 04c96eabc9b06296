/*
 * Empty class annotated as a Faces validator with id facesvalidator1.
 */
package project1;

@javax.faces.validator.FacesValidator("facesvalidator1")
public class FacesValidator1 {
}
