// Stand-in for com.nirvana.tools.core.AppUtils (a helper of the Aliyun one-key login SDK).
package com.nirvana.tools.core;

import android.content.Context;

public final class AppUtils {
    private AppUtils() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
