/*
 * Ordering list with raw entries; names and others markers are created through it.
 */
package oracle.jdeveloper.faces.model.ordering;

import java.util.List;

public interface OrderingInterface
{
  List getEntries();
  Name createName(String name);
  Others createOthers();
}
