/*
 * Absolute ordering list, using the name and others entries of OrderingInterface.
 */
package oracle.jdeveloper.faces.model.ordering;

public interface AbsoluteOrdering extends OrderingInterface
{

}
