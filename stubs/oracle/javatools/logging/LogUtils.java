// Stand-in for the IDE's LogUtils: forwards log calls to java.util.logging.
package oracle.javatools.logging;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class LogUtils
{
  private LogUtils()
  {
  }

  /**
   * Logs message at level on logger, with param filling the message's {0} and thrown attached.
   */
  public static void log(Logger logger, Level level, String message, Object param, Throwable thrown)
  {
    if (!logger.isLoggable(level))
      return;
    LogRecord record = new LogRecord(level, message);
    record.setLoggerName(logger.getName());
    record.setParameters(new Object[] { param });
    record.setThrown(thrown);
    logger.log(record);
  }
}
