// Stand-in for the Honor ads SDK's SplashAdLoad: every load reports "no ad" through the listener's onFailed.
package com.hihonor.adsdk.splash;

import android.os.Handler;
import android.os.Looper;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.splash.SplashAdLoadListener;

public class SplashAdLoad {
    /** Error code and message every load ends with: no ad network is reachable here. */
    public static final String NO_AD = "-1";
    public static final String NO_AD_MSG = "no ad (stand-in SDK)";

    private final SplashAdLoadListener listener;

    private SplashAdLoad(SplashAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Never loads: onFailed is posted to the main thread, and the ad slot given to the builder is
     * dropped.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailed(NO_AD, NO_AD_MSG);
                }
            }
        });
    }

    public static class Builder {
        private SplashAdLoadListener listener;

        public Builder setSplashAdLoadListener(SplashAdLoadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setAdSlot(AdSlot adSlot) {
            return this;
        }

        public SplashAdLoad build() {
            return new SplashAdLoad(listener);
        }
    }
}
