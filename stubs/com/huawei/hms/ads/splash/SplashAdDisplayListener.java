// Stand-in for the Huawei HMS ads SDK's SplashAdDisplayListener (shown/clicked callbacks of a splash ad).
package com.huawei.hms.ads.splash;

public abstract class SplashAdDisplayListener {
    public void onAdShowed() {
    }

    public void onAdClick() {
    }
}
