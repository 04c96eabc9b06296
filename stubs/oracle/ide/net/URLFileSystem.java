// Stand-in for the IDE's URLFileSystem: file-system style operations on real URLs. file: URLs
// go straight to java.io.File; anything else (jar: and the rest) goes through URLConnection.
package oracle.ide.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

public final class URLFileSystem
{
  private URLFileSystem()
  {
  }

  /** True when the URL names something that can be read. False for null. */
  public static boolean exists(URL url)
  {
    if (url == null)
      return false;
    File file = _toFile(url);
    if (file != null)
      return file.exists();
    try
    {
      _openConnection(url).getInputStream().close();
      return true;
    }
    catch (IOException e)
    {
      return false;
    }
  }

  /**
   * The URL of the directory holding url, ending in '/' so that relative names resolve inside
   * it; e.g. jar:file:/a.jar!/META-INF/faces-config.xml gives jar:file:/a.jar!/META-INF/.
   * Null when url is null or has no parent.
   */
  public static URL getParent(URL url)
  {
    if (url == null)
      return null;
    String text = url.toExternalForm();
    int end = text.length();
    int query = text.indexOf('?');
    if (query >= 0)
      end = query;
    int fragment = text.indexOf('#');
    if (fragment >= 0 && fragment < end)
      end = fragment;
    text = text.substring(0, end);
    if (text.endsWith("/"))
      text = text.substring(0, text.length() - 1);
    int slash = text.lastIndexOf('/');
    int start = text.indexOf(":/") + 1;
    if (text.startsWith("jar:"))
      start = text.indexOf("!/") + 1;
    if (slash < 0 || slash < start)
      return null;
    try
    {
      return new URL(text.substring(0, slash + 1));
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  /** Opens the URL's content for reading. */
  public static InputStream openInputStream(URL url) throws IOException
  {
    File file = _toFile(url);
    if (file != null)
      return new FileInputStream(file);
    return _openConnection(url).getInputStream();
  }

  private static URLConnection _openConnection(URL url) throws IOException
  {
    URLConnection connection = url.openConnection();
    // No caching, so a jar is read fresh and is closed with the stream.
    connection.setUseCaches(false);
    return connection;
  }

  private static File _toFile(URL url)
  {
    if (!"file".equals(url.getProtocol()))
      return null;
    try
    {
      return new File(url.toURI());
    }
    catch (URISyntaxException | IllegalArgumentException e)
    {
      return new File(url.getPath());
    }
  }
}
