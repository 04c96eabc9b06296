// Stand-in for the Oracle XML parser's XMLParseException: the SAXParseException that the
// stand-in parsers throw when the document is not well-formed.
package oracle.xml.parser.v2;

import org.xml.sax.SAXParseException;

public class XMLParseException extends SAXParseException
{
  private static final long serialVersionUID = 1L;

  /** Carries over the message and location of the JAXP parser's error. */
  public XMLParseException(SAXParseException e)
  {
    super(e.getMessage(), e.getPublicId(), e.getSystemId(), e.getLineNumber(),
          e.getColumnNumber(), e.getException());
  }
}
