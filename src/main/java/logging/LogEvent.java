/*
 * A read-only view of one recorded log call: its level, marker, logger and thread names, time,
 * message, arguments and throwable.
 */
package logging;

import logapi.LogMarker;

/**
 * A recorded logging event.
 */
public interface LogEvent {
    Object[] getArgs();

    LogMarker getMarker();

    String getThreadName();

    long getTimeStamp();

    String getLoggerName();

    LogLevel getLevel();

    Throwable getThrowable();

    String getMessage();
}
