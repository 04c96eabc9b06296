// Part of the stand-ins for the Oracle XML parsers (not an Oracle class): the settings, error
// handling and entity resolution that SAXParser and DOMParser share when running the JDK's
// JAXP parser.
package oracle.xml.parser.v2;

import java.io.OutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.URI;

import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.ext.EntityResolver2;

final class ParserSupport implements ErrorHandler, EntityResolver2
{
  /** JAXP (Xerces) feature that, when off, keeps a non-validating parser from reading the DTD. */
  static final String LOAD_EXTERNAL_DTD =
    "http://apache.org/xml/features/nonvalidating/load-external-dtd";

  void setEntityResolver(EntityResolver resolver)
  {
    _resolver = resolver;
  }

  void setErrorStream(OutputStream out)
  {
    _err = out instanceof PrintStream ? (PrintStream) out : new PrintStream(out, true);
  }

  void showWarnings(boolean show)
  {
    _showWarnings = show;
  }

  void setDebugMode(boolean debug)
  {
    _debug = debug;
  }

  // ErrorHandler: warnings and recoverable errors are written to the error stream, and
  // well-formedness errors stop the parse as XMLParseException.

  @Override
  public void warning(SAXParseException e)
  {
    if (_showWarnings)
      _report("Warning", e);
  }

  @Override
  public void error(SAXParseException e)
  {
    _report("Error", e);
  }

  @Override
  public void fatalError(SAXParseException e) throws SAXException
  {
    if (_debug)
      _report("Fatal error", e);
    throw new XMLParseException(e);
  }

  private void _report(String kind, SAXParseException e)
  {
    _err.println(kind + " at " + (e.getSystemId() == null ? "" : e.getSystemId() + ":")
                 + e.getLineNumber() + ":" + e.getColumnNumber() + ": " + e.getMessage());
  }

  // EntityResolver2: the caller's resolver is asked first, with the system id as written when
  // the document has no base location (it was given as a bare stream), else made absolute.
  // When it has no answer, local (file: or jar:file:) entities are read by the parser, and
  // anything else is replaced by empty text, so nothing is fetched from the network.

  @Override
  public InputSource resolveEntity(String publicId, String systemId)
    throws SAXException, java.io.IOException
  {
    return resolveEntity(null, publicId, null, systemId);
  }

  @Override
  public InputSource resolveEntity(String name, String publicId, String baseURI, String systemId)
    throws SAXException, java.io.IOException
  {
    String location = systemId;
    if (systemId != null && baseURI != null)
    {
      try
      {
        location = new URI(baseURI).resolve(new URI(systemId)).toString();
      }
      catch (Exception e)
      {
        location = systemId;
      }
    }
    if (_resolver != null)
    {
      InputSource source = _resolver.resolveEntity(publicId, location);
      if (source != null)
        return source;
    }
    if (location == null || _isLocal(location))
      return null;
    InputSource empty = new InputSource(new StringReader(""));
    empty.setPublicId(publicId);
    empty.setSystemId(location);
    return empty;
  }

  @Override
  public InputSource getExternalSubset(String name, String baseURI)
  {
    return null;
  }

  private static boolean _isLocal(String location)
  {
    if (location.startsWith("file:") || location.startsWith("jar:file:"))
      return true;
    // No scheme (a relative name) or a drive letter: the parser looks it up as a local file.
    int colon = location.indexOf(':');
    int slash = location.indexOf('/');
    return colon < 0 || colon == 1 || (slash >= 0 && slash < colon);
  }

  private EntityResolver _resolver;
  private PrintStream _err = System.err;
  private boolean _showWarnings = true;
  private boolean _debug;
}
