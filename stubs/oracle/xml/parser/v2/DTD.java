// Stand-in for the Oracle XML parser's DTD. The callers hand an empty one to a parser with
// setDoctype so that the parser uses it in place of the document's external DTD, which is
// therefore never loaded. The stand-in parsers never load the external DTD anyway, so this
// empty DTD carries no declarations.
package oracle.xml.parser.v2;

public class DTD
{
  public DTD()
  {
  }
}
