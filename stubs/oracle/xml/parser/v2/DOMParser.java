// Stand-in for the Oracle XML parser's DOMParser: builds a namespace-aware DOM with the JDK's
// JAXP parser. The DOCTYPE node and its public/system ids are kept in the Document, but the
// external DTD is never read; other entities are resolved as described in ParserSupport, never
// over the network. Whitespace-only text nodes are dropped unless whitespace is preserved.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DOMParser
{
  public DOMParser()
  {
  }

  /** Accepted and not used: external DTDs are never loaded, and no validation is done. */
  public void setDoctype(DTD dtd)
  {
  }

  /** Whether warnings are written to the error stream (default true). */
  public void showWarnings(boolean show)
  {
    _support.showWarnings(show);
  }

  /** In debug mode fatal errors are also written to the error stream before being thrown. */
  public void setDebugMode(boolean debug)
  {
    _support.setDebugMode(debug);
  }

  /** When false, whitespace-only text nodes are left out of the tree (default true). */
  public void setPreserveWhitespace(boolean preserve)
  {
    _preserveWhitespace = preserve;
  }

  /** Where warnings and errors are written (default System.err). */
  public void setErrorStream(OutputStream out)
  {
    _support.setErrorStream(out);
  }

  /**
   * Parses the document at url; getDocument() then returns it. Not well-formed input throws
   * XMLParseException.
   */
  public void parse(URL url) throws XMLParseException, SAXException, IOException
  {
    DocumentBuilder builder;
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      factory.setValidating(false);
      factory.setFeature(ParserSupport.LOAD_EXTERNAL_DTD, false);
      builder = factory.newDocumentBuilder();
    }
    catch (ParserConfigurationException e)
    {
      throw new SAXException(e);
    }
    builder.setErrorHandler(_support);
    builder.setEntityResolver(_support);

    URLConnection connection = url.openConnection();
    // No caching, so a jar is read fresh and closed with the stream.
    connection.setUseCaches(false);
    Document document;
    try (InputStream in = connection.getInputStream())
    {
      InputSource source = new InputSource(in);
      source.setSystemId(url.toExternalForm());
      document = builder.parse(source);
    }
    if (!_preserveWhitespace)
      _dropWhitespace(document);
    _document = document;
  }

  /** The document built by the last successful parse, or null. */
  public Document getDocument()
  {
    return _document;
  }

  private static void _dropWhitespace(Node node)
  {
    Node child = node.getFirstChild();
    while (child != null)
    {
      Node next = child.getNextSibling();
      if (child.getNodeType() == Node.TEXT_NODE)
      {
        if (child.getNodeValue().trim().isEmpty())
          node.removeChild(child);
      }
      else
      {
        _dropWhitespace(child);
      }
      child = next;
    }
  }

  private final ParserSupport _support = new ParserSupport();
  private boolean _preserveWhitespace = true;
  private Document _document;
}
