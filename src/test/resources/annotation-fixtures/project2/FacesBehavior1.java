/*
 * Empty class registered as a JSF behavior under one fixed identifier.
 */
package project2;

@javax.faces.component.behavior.FacesBehavior("test.behavior1.jar")
public class FacesBehavior1 {
}
