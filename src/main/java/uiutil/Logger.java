/*
 * Thin static wrappers over android.util.Log, all gated by the single enabled flag, so
 * setEnabled(false) silences every logging method at once. Several entry points share one path. d
 * and debug(String) go to log(String) under the default tag, and the Object-taking overloads
 * derive a tag from the caller's class and then go to log(String, String).
 */
package uiutil;

import android.util.Log;

/*
 * 使用方法
 * Logger.debug("avv","dd");
 * 普通（检测错误对错）
 * Logger.logError("sdas","ddd");
 *
 * */
public class Logger {
    /**
     * Static and shared, so setEnabled affects every caller in the process.
     */
    public static boolean enabled = true;

    public Logger() {
    }

    // 记录普通信息
    public static void info(String tag, String message) {
        if (!enabled) return;
        Log.i(tag, message);
    }

    // 记录调试信息
    public static void debug(String tag, String message) {
        if (!enabled) return;
        Log.d(tag, message);
    }

    // 记录错误信息
    public static void logError(String tag, String message) {
        if (!enabled) return;
        Log.e(tag, message);
    }

    // 记录错误信息
    public static void error(String tag, String message) {
        if (!enabled) return;
        Log.e(tag, message);
    }

    // 记录警告信息
    public static void logWarning(String tag, String message) {
        if (!enabled) return;
        Log.w(tag, message);

    }

    // 获取日志版本号
    public static String getVersion() {

        // A fixed string, returned without checking enabled.
        return "2.1.20";
    }

    // 设置是否启用日志
    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void printInfo(String tag, String message) {
        if (!enabled) return;
        // Log.println takes the priority as an argument; the level matches the corresponding
        // Log.i-style method above.
        Log.println(Log.INFO, tag, message);
    }

    public static void printError(String tag, String message) {
        if (!enabled) return;
        Log.println(Log.ERROR, tag, message);
    }

    public static void printDebug(String tag, String message) {
        if (!enabled) return;
        Log.println(Log.DEBUG, tag, message);
    }

    public static void printWarn(String tag, String message) {
        if (!enabled) return;
        Log.println(Log.WARN, tag, message);
    }

    /**
     * Default tag for the overloads that take no tag, and for a null caller.
     */
    private static final String TAG = "Logger";

    // 单参数的快捷方法，使用默认 TAG
    public static void log(String message) {
        if (!enabled) return;
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(String message) {
        log(message);
    }

    public static void debug(String message) {
        log(message);
    }

    public static void v(String message) {
        if (!enabled) return;
        Log.v(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        if (!enabled) return;
        Log.i(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        if (!enabled) return;
        Log.e(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        if (!enabled) return;
        Log.d(tag, String.valueOf(message));
    }

    // 以调用者（Activity 等）的类名作 TAG
    public static void debug(Object caller, String message) {
        log(tagOf(caller), message);
    }

    public static void log(Object caller, String message) {
        log(tagOf(caller), message);
    }

    public static void logWithContext(Object caller, String message) {
        log(tagOf(caller), message);
    }

    private static String tagOf(Object caller) {
        // A null caller falls back to TAG. Otherwise the simple class name is used, so all
        // instances of one class share a tag.
        return caller == null ? TAG : caller.getClass().getSimpleName();
    }

}
