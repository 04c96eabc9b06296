/*
 * Empty JSF converter annotation that gives neither an id nor a target class.
 */
package project2;

@javax.faces.convert.FacesConverter
public class FacesConverter4 {
}
