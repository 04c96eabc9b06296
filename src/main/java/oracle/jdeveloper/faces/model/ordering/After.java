/*
 * The after part of a relative ordering, with entries from OrderingInterface.
 */
package oracle.jdeveloper.faces.model.ordering;

public interface After extends OrderingInterface
{

}
