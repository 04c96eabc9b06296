/*
 * Common base of the extension types, exposing one untyped extension payload.
 */
package oracle.jdeveloper.faces.model.base;

public interface MutableObject
{
  boolean isMutable();
}
