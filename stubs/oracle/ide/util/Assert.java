// Stand-in for the IDE's Assert: reports unexpected exceptions by printing their stack trace to
// standard error, without stopping the caller.
package oracle.ide.util;

public final class Assert
{
  private Assert()
  {
  }

  /** Prints t's stack trace to stderr. */
  public static void printStackTrace(Throwable t)
  {
    t.printStackTrace();
  }
}
