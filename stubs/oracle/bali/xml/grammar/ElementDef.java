// Stand-in for the IDE's ElementDef: the definition of one element of a Grammar. This stand-in
// only knows the element's qualified name.
package oracle.bali.xml.grammar;

public class ElementDef
{
  public ElementDef(QualifiedName qualifiedName)
  {
    if (qualifiedName == null)
      throw new IllegalArgumentException("qualifiedName cannot be null");
    _qualifiedName = qualifiedName;
  }

  /** The element's local name (without namespace). */
  public String getName()
  {
    return _qualifiedName.getName();
  }

  private final QualifiedName _qualifiedName;
}
