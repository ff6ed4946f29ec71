// Stand-in for the Pangle/CSJ ad SDK's entry TTAdSdk: it starts at once; its requests then report no ad.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    /**
     * Always posts success to the main thread; fail is never called.
     */
    public static void start(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.success();
            }
        });
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
