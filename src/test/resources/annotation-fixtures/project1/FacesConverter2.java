/*
 * Empty converter class whose id test-converter repeats the id of FacesConverter1.
 */
package project1;

@javax.faces.convert.FacesConverter("test-converter")
public class FacesConverter2 {
}
