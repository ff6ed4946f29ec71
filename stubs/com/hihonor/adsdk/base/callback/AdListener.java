// Stand-in for the Honor ads SDK's AdListener (events of a shown ad); callers extend it.
package com.hihonor.adsdk.base.callback;

public class AdListener {
    public void onAdClicked() {
    }

    public void onAdSkip(int type) {
    }

    public void onMiniAppStarted() {
    }

    public void onAdImpression() {
    }

    public void onAdImpressionFailed(int errCode, String msg) {
    }
}
