/*
 * Empty class carrying the converter annotation with neither id nor target class.
 */
package project1;

@javax.faces.convert.FacesConverter
public class FacesConverter4 {
}
