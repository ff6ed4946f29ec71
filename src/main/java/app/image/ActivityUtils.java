/*
 * Reports whether a Context still belongs to a live Activity, so callers can skip UI work once
 * that Activity is finishing or destroyed.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityUtils {

    /**
     * 判断上下文是否有效
     * @param context 上下文
     * @return true-有效 false-无效
     */
    public static boolean isContextAlive(Context context) {
        if (context instanceof Activity){
            return !isActivityInvalid((Activity) context);
        }else if (context instanceof ContextWrapper){
            // Only one wrapper level is unwrapped. A wrapper around another wrapper falls through
            // to true even if an Activity sits deeper.
            if (((ContextWrapper) context).getBaseContext() instanceof Activity){
                return !isActivityInvalid((Activity) ((ContextWrapper) context).getBaseContext());
            }
        }
        // Contexts with no Activity behind them, such as the application context, are treated as
        // alive.
        return true;
    }

    /**
     * 判断Activity是否有效
     * @param activity Activity
     * @return true-无效 false-有效
     */
    public static boolean isActivityInvalid(Activity activity) {
        if (activity == null) {
            return true;
        }
        if (activity.isFinishing()) {
            return true;
        }
        return activity.isDestroyed();
    }

}
