/*
 * Implements LoggerApi by recording every call as a MutableLogEvent appended to a queue supplied
 * by the caller, who drains it later. Nothing is formatted or written here. Marker-less methods go
 * through logWithLevel, which supplies a null marker, while marker methods call enqueueEvent
 * directly, so both routes end in the same event-building step. No level is filtered out, because
 * every is*Enabled method returns true. Whether concurrent logging works depends on the queue
 * passed in.
 */
package logging;

import logapi.LogMarker;
import logapi.LoggerApi;

import logimpl.DeferredLogger;

import java.util.Queue;

/**
 * Logger that records each call as a {@link MutableLogEvent} in a queue
 * instead of writing it out.
 */
public class QueueingLogger implements LoggerApi {

    /**
     * Stored in each event via setLogger, so a consumer of the queue can reach the wrapped logger
     * from the event.
     */
    public DeferredLogger wrappedLogger;

    /**
     * Copied once from wrappedLogger in the constructor, so a later change to the wrapped logger's
     * name is not seen.
     */
    public String name;
    /**
     * Shared with whoever created this logger. Each log call adds exactly one event, and this
     * class never removes any.
     */
    public Queue<MutableLogEvent> eventQueue;

    /**
     * Events recorded by this logger are added to <code>eventQueue</code>.
     */
    public QueueingLogger(DeferredLogger wrappedLogger, Queue<MutableLogEvent> eventQueue) {
        this.wrappedLogger = wrappedLogger;
        // A null wrappedLogger fails here with a NullPointerException.
        this.name = wrappedLogger.getName();
        this.eventQueue = eventQueue;
    }

    public final void enqueueEvent(LogLevel level, LogMarker marker, String msg, Object[] args,
                                   Throwable throwable) {

        // A new event object is built for every call.
        MutableLogEvent mle = new MutableLogEvent();
        // The time and thread name are taken now, on the logging thread, so they describe the
        // original call and not the moment the queue is drained.
        mle.setTimeStamp(System.currentTimeMillis());
        mle.setLevel(level);
        mle.setLogger(wrappedLogger);
        mle.setLoggerName(name);
        mle.setMarker(marker);
        mle.setMessage(msg);
        mle.setArgs(args);
        mle.setThrowable(throwable);
        mle.setThreadName(Thread.currentThread().getName());

        // On a capacity-bounded queue that is full, Queue.add throws IllegalStateException, and
        // that exception reaches the code that logged.
        eventQueue.add(mle);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isTraceEnabled() {
        // Like every is*Enabled check in this class, this returns true, so code that guards its
        // trace calls still records them.
        return true;
    }

    @Override
    public void error(String s) {
        // A plain message: args, throwable and marker are all null.
        logWithLevel(LogLevel.ERROR, s, null, null);
    }

    @Override
    public void error(String s, Object... objects) {
        // The varargs array is stored by reference, so changing it after the call changes the
        // queued event's args.
        logWithLevel(LogLevel.ERROR, s, objects, null);
    }

    @Override
    public void error(String s, Object o) {
        // A single argument is wrapped in a new one-element array; for example, error("id {}", 7)
        // queues args [7].
        logWithLevel(LogLevel.ERROR, s, new Object[]{o}, null);
    }

    @Override
    public void error(String s, Object o, Object o1) {
        // Two arguments become a new two-element array in call order.
        logWithLevel(LogLevel.ERROR, s, new Object[]{o, o1}, null);
    }

    @Override
    public void error(String s, Throwable throwable) {
        // The throwable gets its own slot and args stays null. Java picks this overload over
        // error(String, Object) only when the argument's static type is Throwable or a subtype, so
        // a Throwable held in an Object variable lands in args instead.
        logWithLevel(LogLevel.ERROR, s, null, throwable);
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public void error(LogMarker marker, String s, Throwable throwable) {
        // Marker variants skip logWithLevel and keep the given marker, which may itself be null.
        enqueueEvent(LogLevel.ERROR, marker, s, null, throwable);
    }

    @Override
    public void error(LogMarker marker, String s, Object... objects) {
        enqueueEvent(LogLevel.ERROR, marker, s, objects, null);
    }

    @Override
    public void error(LogMarker marker, String s, Object o) {
        enqueueEvent(LogLevel.ERROR, marker, s, new Object[]{o}, null);
    }

    @Override
    public void error(LogMarker marker, String s, Object o, Object o1) {
        enqueueEvent(LogLevel.ERROR, marker, s, new Object[]{o, o1}, null);
    }

    @Override
    public void error(LogMarker marker, String s) {
        enqueueEvent(LogLevel.ERROR, marker, s, null, null);
    }

    @Override
    public boolean isErrorEnabled(LogMarker marker) {
        return true;
    }

    @Override
    public void debug(String s, Object... objects) {
        // DEBUG variants wrap arguments exactly as the ERROR ones do; only the level differs.
        logWithLevel(LogLevel.DEBUG, s, objects, null);
    }

    @Override
    public void debug(String s, Object o) {
        logWithLevel(LogLevel.DEBUG, s, new Object[]{o}, null);
    }

    @Override
    public void debug(String s, Object o, Object o1) {
        logWithLevel(LogLevel.DEBUG, s, new Object[]{o, o1}, null);
    }

    @Override
    public void debug(String s, Throwable throwable) {
        logWithLevel(LogLevel.DEBUG, s, null, throwable);
    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }

    @Override
    public void debug(LogMarker marker, String s, Throwable throwable) {
        // As with ERROR, a marker call keeps its marker and puts the throwable in its own slot,
        // with args null.
        enqueueEvent(LogLevel.DEBUG, marker, s, null, throwable);
    }

    @Override
    public void debug(LogMarker marker, String s, Object... objects) {
        enqueueEvent(LogLevel.DEBUG, marker, s, objects, null);
    }

    @Override
    public void debug(LogMarker marker, String s, Object o) {
        enqueueEvent(LogLevel.DEBUG, marker, s, new Object[]{o}, null);
    }

    @Override
    public void debug(LogMarker marker, String s, Object o, Object o1) {
        enqueueEvent(LogLevel.DEBUG, marker, s, new Object[]{o, o1}, null);
    }

    @Override
    public void debug(LogMarker marker, String s) {
        enqueueEvent(LogLevel.DEBUG, marker, s, null, null);
    }

    @Override
    public boolean isDebugEnabled(LogMarker marker) {
        return true;
    }

    @Override
    public void trace(LogMarker marker, String s, Throwable throwable) {
        // TRACE events use the same wrapping as ERROR, so with a marker the throwable goes to its
        // own slot and args stay null.
        enqueueEvent(LogLevel.TRACE, marker, s, null, throwable);
    }

    @Override
    public void trace(String s, Object... objects) {
        logWithLevel(LogLevel.TRACE, s, objects, null);
    }

    @Override
    public void trace(String s, Object o, Object o1) {
        // Two arguments, as in trace("{} of {}", 3, 10), queue args [3, 10].
        logWithLevel(LogLevel.TRACE, s, new Object[]{o, o1}, null);
    }

    @Override
    public void trace(String s, Object o) {
        logWithLevel(LogLevel.TRACE, s, new Object[]{o}, null);
    }

    @Override
    public void trace(String s, Throwable throwable) {
        logWithLevel(LogLevel.TRACE, s, null, throwable);
    }

    @Override
    public void debug(String s) {
        logWithLevel(LogLevel.DEBUG, s, null, null);
    }

    @Override
    public boolean isInfoEnabled(LogMarker marker) {
        return true;
    }

    @Override
    public void trace(String s) {
        logWithLevel(LogLevel.TRACE, s, null, null);
    }

    @Override
    public boolean isTraceEnabled(LogMarker marker) {
        return true;
    }

    @Override
    public void trace(LogMarker marker, String s, Object... objects) {
        // The array is queued as given, without copying.
        enqueueEvent(LogLevel.TRACE, marker, s, objects, null);
    }

    @Override
    public void trace(LogMarker marker, String s, Object o) {
        enqueueEvent(LogLevel.TRACE, marker, s, new Object[]{o}, null);
    }

    @Override
    public void trace(LogMarker marker, String s, Object o, Object o1) {
        enqueueEvent(LogLevel.TRACE, marker, s, new Object[]{o, o1}, null);
    }

    @Override
    public void trace(LogMarker marker, String s) {
        enqueueEvent(LogLevel.TRACE, marker, s, null, null);
    }

    @Override
    public void warn(String s) {
        // WARN variants follow the same wrapping and null-marker rules as the other levels.
        logWithLevel(LogLevel.WARN, s, null, null);
    }

    @Override
    public void warn(String s, Object... objects) {
        logWithLevel(LogLevel.WARN, s, objects, null);
    }

    @Override
    public void warn(String s, Object o) {
        logWithLevel(LogLevel.WARN, s, new Object[]{o}, null);
    }

    @Override
    public void warn(String s, Object o, Object o1) {
        logWithLevel(LogLevel.WARN, s, new Object[]{o, o1}, null);
    }

    @Override
    public void warn(String s, Throwable throwable) {
        // Chosen for a statically typed Throwable, which is queued with args null.
        logWithLevel(LogLevel.WARN, s, null, throwable);
    }

    @Override
    public boolean isWarnEnabled(LogMarker marker) {
        return true;
    }

    @Override
    public void warn(LogMarker marker, String s, Throwable throwable) {
        enqueueEvent(LogLevel.WARN, marker, s, null, throwable);
    }

    @Override
    public void warn(LogMarker marker, String s, Object... objects) {
        enqueueEvent(LogLevel.WARN, marker, s, objects, null);
    }

    @Override
    public void warn(LogMarker marker, String s, Object o) {
        enqueueEvent(LogLevel.WARN, marker, s, new Object[]{o}, null);
    }

    @Override
    public void warn(LogMarker marker, String s, Object o, Object o1) {
        enqueueEvent(LogLevel.WARN, marker, s, new Object[]{o, o1}, null);
    }

    @Override
    public void warn(LogMarker marker, String s) {
        enqueueEvent(LogLevel.WARN, marker, s, null, null);
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public void info(String s, Throwable throwable) {
        logWithLevel(LogLevel.INFO, s, null, throwable);
    }

    @Override
    public void info(String s, Object... objects) {
        // info("x") with nothing after the message resolves to info(String), which queues args
        // null. Passing an explicit empty array comes here instead and queues that empty array.
        logWithLevel(LogLevel.INFO, s, objects, null);
    }

    @Override
    public void info(String s, Object o) {
        logWithLevel(LogLevel.INFO, s, new Object[]{o}, null);
    }

    @Override
    public void info(String s, Object o, Object o1) {
        logWithLevel(LogLevel.INFO, s, new Object[]{o, o1}, null);
    }

    @Override
    public void info(LogMarker marker, String s, Throwable throwable) {
        enqueueEvent(LogLevel.INFO, marker, s, null, throwable);
    }

    @Override
    public void info(LogMarker marker, String s, Object... objects) {
        enqueueEvent(LogLevel.INFO, marker, s, objects, null);
    }

    @Override
    public void info(LogMarker marker, String s, Object o) {
        enqueueEvent(LogLevel.INFO, marker, s, new Object[]{o}, null);
    }

    @Override
    public void info(LogMarker marker, String s, Object o, Object o1) {
        enqueueEvent(LogLevel.INFO, marker, s, new Object[]{o, o1}, null);
    }

    @Override
    public void info(LogMarker marker, String s) {
        enqueueEvent(LogLevel.INFO, marker, s, null, null);
    }

    @Override
    public void info(String s) {
        logWithLevel(LogLevel.INFO, s, null, null);
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    /**
     * The shared route for every marker-less call: it forwards to enqueueEvent with a null marker.
     * Marker methods may also pass null, so a null getMarker() does not show which route an event
     * took.
     */
    public final void logWithLevel(LogLevel level, String msg, Object[] args,
                                   Throwable throwable) {

        enqueueEvent(level, null, msg, args, throwable);
    }


}
