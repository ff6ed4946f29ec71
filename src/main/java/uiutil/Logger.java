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
     * Global switch checked by every method; false silences all output.
     */
    public static boolean enabled = true;

    /**
     * All members are static; instances hold no state.
     */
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

        // Fixed string returned as-is.
        return "2.1.20";
    }

    // 设置是否启用日志
    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    /**
     * Log.println with an explicit priority; output matches the level-named methods above.
     */
    public static void printInfo(String tag, String message) {
        if (!enabled) return;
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

}
