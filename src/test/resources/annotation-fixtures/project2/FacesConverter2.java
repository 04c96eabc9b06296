/*
 * Empty JSF converter whose id is exactly the same as FacesConverter1's.
 */
package project2;

@javax.faces.convert.FacesConverter("test-converter.jar")
public class FacesConverter2 {
}
