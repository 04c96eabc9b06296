/*
 * Empty class annotated as a Faces behavior with id test.behavior1.
 */
package project1;

@javax.faces.component.behavior.FacesBehavior("test.behavior1")
public class FacesBehavior1 {
}
