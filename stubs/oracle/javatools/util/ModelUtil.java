// Stand-in for the IDE's ModelUtil: null-safe equality tests.
package oracle.javatools.util;

public final class ModelUtil
{
  private ModelUtil()
  {
  }

  /** True when both are null or a.equals(b). */
  public static boolean areEqual(Object a, Object b)
  {
    return a == null ? b == null : a.equals(b);
  }

  /** The opposite of areEqual. */
  public static boolean areDifferent(Object a, Object b)
  {
    return !areEqual(a, b);
  }
}
