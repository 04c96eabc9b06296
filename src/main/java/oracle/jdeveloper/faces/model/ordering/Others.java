/*
 * Marker for the others entry of an ordering list, with no members.
 */
package oracle.jdeveloper.faces.model.ordering;

public interface Others
{

}
