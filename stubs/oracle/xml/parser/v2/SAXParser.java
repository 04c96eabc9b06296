// Stand-in for the Oracle XML parser's SAXParser: runs the JDK's namespace-aware JAXP SAX parser,
// sending events to the content and lexical handlers the caller set. The external DTD named by a
// DOCTYPE is never read (its public and system ids still reach LexicalHandler.startDTD), and
// other entities are resolved as described in ParserSupport, never over the network.
package oracle.xml.parser.v2;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ContentHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.LexicalHandler;

public class SAXParser
{
  public SAXParser()
  {
  }

  /** Accepted and not used: external DTDs are never loaded, and no validation is done. */
  public void setDoctype(DTD dtd)
  {
  }

  /** Only 0, no validation, is supported. */
  public void setValidationMode(int mode)
  {
    if (mode != 0)
      throw new IllegalArgumentException("Only non-validating parsing (mode 0) is supported: " + mode);
  }

  public void setContentHandler(ContentHandler handler)
  {
    _contentHandler = handler;
  }

  /** Receives DOCTYPE (startDTD/endDTD), comment, CDATA and entity events. */
  public void setLexHandler(LexicalHandler handler)
  {
    _lexicalHandler = handler;
  }

  public void setEntityResolver(EntityResolver resolver)
  {
    _support.setEntityResolver(resolver);
  }

  /**
   * Parses the source. Not well-formed input throws XMLParseException; an exception thrown by a
   * handler reaches the caller unchanged.
   */
  public void parse(InputSource in) throws XMLParseException, SAXException, IOException
  {
    XMLReader reader;
    try
    {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(true);
      factory.setValidating(false);
      factory.setFeature(ParserSupport.LOAD_EXTERNAL_DTD, false);
      reader = factory.newSAXParser().getXMLReader();
    }
    catch (ParserConfigurationException e)
    {
      throw new SAXException(e);
    }
    reader.setErrorHandler(_support);
    reader.setEntityResolver(_support);
    if (_contentHandler != null)
      reader.setContentHandler(_contentHandler);
    if (_lexicalHandler != null)
      reader.setProperty("http://xml.org/sax/properties/lexical-handler", _lexicalHandler);
    reader.parse(in);
  }

  private final ParserSupport _support = new ParserSupport();
  private ContentHandler _contentHandler;
  private LexicalHandler _lexicalHandler;
}
