// Stand-in for the Honor ads SDK's SplashAdLoadListener (result of a splash load).
package com.hihonor.adsdk.base.api.splash;

public interface SplashAdLoadListener {
    void onLoadSuccess(SplashExpressAd ad);

    void onFailed(String errorCode, String errorMsg);
}
