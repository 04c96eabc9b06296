// Stand-in for the IDE's ElementDef: the definition of one element of a Grammar. This stand-in
// only knows the element's qualified name.
package oracle.bali.xml.grammar;

public class ElementDef
{
  /** Stands for an element that no grammar defines. Its name, "#unknown", is not a legal XML name. */
  public static final ElementDef UNKNOWN =
    new ElementDef(QualifiedName.getQualifiedName(null, "#unknown"));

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

  @Override
  public String toString()
  {
    return "ElementDef " + _qualifiedName;
  }

  private final QualifiedName _qualifiedName;
}
