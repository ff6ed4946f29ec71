// Stand-in for the Honor ads SDK's SplashExpressAd; the stand-in never fills an ad, so none is ever made.
package com.hihonor.adsdk.base.api.splash;

import android.view.View;

import com.hihonor.adsdk.base.callback.AdListener;

public interface SplashExpressAd {
    boolean isCachedData();

    View getExpressAdView();

    void setLogoResId(int resId);

    void setMediaNameString(String name);

    void setMediaCopyrightResId(int resId);

    void setAdListener(AdListener listener);

    void release();
}
