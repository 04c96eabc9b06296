// Stand-in for the IDE's Assert: reports unexpected exceptions by printing their stack trace to
// standard error, without stopping the caller.
package oracle.ide.util;

public final class Assert
{
  private Assert()
  {
  }

  /** Prints t's stack trace to stderr, or the current thread's stack when t is null. */
  public static void printStackTrace(Throwable t)
  {
    if (t == null)
    {
      t = new Throwable("Stack trace of thread " + Thread.currentThread().getName());
      StackTraceElement[] stack = t.getStackTrace();
      // Start at the caller, not at this method.
      t.setStackTrace(java.util.Arrays.copyOfRange(stack, 1, stack.length));
    }
    t.printStackTrace();
  }
}
