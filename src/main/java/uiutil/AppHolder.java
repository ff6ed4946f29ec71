package uiutil;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Gives the application context to code that has no context of its own.
 */
public class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();

    public static AppHolder instance() {
        return INSTANCE;
    }

    public Context context() {
        return Utils.getApp();
    }
}
