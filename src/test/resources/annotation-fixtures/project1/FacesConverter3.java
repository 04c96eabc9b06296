/*
 * Empty converter class annotated for target class TestObject rather than by id.
 */
package project1;

@javax.faces.convert.FacesConverter(forClass = TestObject.class)
public class FacesConverter3 {
}
