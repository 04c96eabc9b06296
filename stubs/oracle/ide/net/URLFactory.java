// Stand-in for the IDE's URLFactory: builds java.net.URL objects, returning null instead of
// throwing when the text does not make a valid URL.
package oracle.ide.net;

import java.net.MalformedURLException;
import java.net.URL;

public final class URLFactory
{
  private URLFactory()
  {
  }

  /**
   * Resolves spec against base (spec may be absolute, in which case base is ignored). Returns
   * null when the result is not a valid URL.
   */
  public static URL newURL(URL base, String spec)
  {
    try
    {
      return new URL(base, spec);
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }
}
