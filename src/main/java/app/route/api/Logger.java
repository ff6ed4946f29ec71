/*
 * Logging contract with four message levels, a debug switch, a tag prefix and a separate monitor
 * channel.
 */
package app.route.api;

public interface Logger {
    /**
     * Interface fields are implicitly public static final, so both flags are constants fixed at
     * false.
     */
    boolean logEnabled = false, monitorEnabled = false;
    String TAG_PREFIX = "ARouter::";

    boolean isDebugEnabled();
    void setDebugEnabled(boolean enabled);
    String getTagPrefix();

    void info(String tag, String msg);
    void warn(String tag, String msg);
    void error(String tag, String msg);
    void debug(String tag, String msg);

    void setMonitorEnabled(boolean enabled);
    void monitor(String msg);

}
