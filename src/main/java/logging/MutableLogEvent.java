/*
 * A plain holder for one log call. A producer such as QueueingLogger fills it through the setters,
 * and consumers read it through the LogEvent getters. Besides the interface data, it keeps the
 * DeferredLogger that recorded it, reachable only through getLogger. Nothing is copied or
 * synchronized: setArgs keeps the caller's array itself, and writes made while another thread
 * reads the event are unguarded.
 */
package logging;

import logapi.LogMarker;

import logimpl.DeferredLogger;

/**
 * A mutable implementation of the {@link LogEvent} interface.
 */
public class MutableLogEvent implements LogEvent {

    public LogLevel level;
    public LogMarker marker;
    public String loggerName;
    /**
     * Not part of LogEvent. QueueingLogger stores its wrapped logger here, so a consumer of the
     * queue can reach that logger from the event.
     */
    public DeferredLogger logger;
    public String threadName;
    public String message;
    public Object[] args;
    /**
     * Milliseconds since the epoch, which QueueingLogger takes from System.currentTimeMillis when
     * the call is made.
     */
    public long timeStamp;
    public Throwable throwable;

    @Override
    public Object[] getArgs() {
        return args;
    }

    @Override
    public LogMarker getMarker() {
        return marker;
    }

    @Override
    public String getThreadName() {
        return threadName;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public String getLoggerName() {
        return loggerName;
    }

    @Override
    public LogLevel getLevel() {
        return level;
    }

    @Override
    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public DeferredLogger getLogger() {
        return logger;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    public void setLogger(DeferredLogger logger) {
        this.logger = logger;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    public void setMarker(LogMarker marker) {
        this.marker = marker;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
