/*
 * Numeric level constants from TRACE at 0 up to ERROR at 40 in steps of ten, plus a fixed name for
 * substitute loggers.
 */
package logging;

public class LoggerLevels {
    public final static int ERROR_LEVEL = 40;
    public final static int WARN_LEVEL = 30;
    public final static int INFO_LEVEL = 20;
    public final static int DEBUG_LEVEL = 10;
    public final static int TRACE_LEVEL = 0;

    public final static String SUBSTITUTE_LOGGER_NAME = "NA/SubstituteLogger";
}
