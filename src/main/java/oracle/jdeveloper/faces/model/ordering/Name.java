/*
 * One named entry in an ordering list, readable and settable.
 */
package oracle.jdeveloper.faces.model.ordering;

public interface Name
{
  String getName();
  void setName(String name);
}
