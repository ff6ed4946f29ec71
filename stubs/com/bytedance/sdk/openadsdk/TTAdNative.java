// Stand-in for the Pangle/CSJ ad SDK's TTAdNative: every splash or banner request reports "no ad" through its error callback.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    /** Code and message of the error every request ends with: no ad network is reachable here. */
    public static final int NO_AD = -1;
    public static final String NO_AD_MSG = "no ad (stand-in SDK)";

    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative() {
    }

    /**
     * Slot and timeout are ignored; the failure is posted at once, where the SDK would wait for a
     * fill or the timeout.
     */
    public void loadSplashAd(AdSlot slot, final CSJSplashAdListener listener, int timeoutMs) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MSG));
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, final NativeExpressAdListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_AD, NO_AD_MSG);
            }
        });
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
