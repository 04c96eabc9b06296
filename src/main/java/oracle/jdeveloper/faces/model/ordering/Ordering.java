/*
 * Relative ordering with an after part and a before part, each creatable.
 */
package oracle.jdeveloper.faces.model.ordering;

public interface Ordering
{
  After getAfter();
  Before getBefore();
  After createAfter();
  Before createBefore();
}
