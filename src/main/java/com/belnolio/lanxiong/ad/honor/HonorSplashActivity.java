/*
 * Shows a full-screen Honor splash ad, then leaves either to the main screen or just closes.
 * onCreate picks the ad slot from the source extra and starts an asynchronous load. On success the
 * ad view fills rootView, and the ad listener waits for a skip or for the countdown to end. A load
 * failure exits at once. exitSplash opens MainActivity only when source is 1 and always finishes
 * this activity, and onDestroy clears the container and releases the ad.
 */
package com.belnolio.lanxiong.ad.honor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.splash.SplashAdLoadListener;
import com.hihonor.adsdk.base.api.splash.SplashExpressAd;
import com.hihonor.adsdk.base.callback.AdListener;
import com.hihonor.adsdk.splash.SplashAdLoad;
import com.belnolio.lanxiong.MainActivity;
import com.belnolio.lanxiong.R;
import uiutil.Logger;

import util.ActivityNavigator;
import uiutil.StatusBarUtils;

public class HonorSplashActivity extends Activity {

    public FrameLayout rootView;
    public SplashExpressAd splashAd;
    public String slotId;
    /**
     * Read from the launching intent; 1 routes to MainActivity on exit, and any other value only
     * closes the splash.
     */
    public int source;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, false, true);
        setContentView(R.layout.activity_honor_splash);
        rootView = findViewById(R.id.root_view);

        // A missing extra counts as 1, so a plain launch uses the first slot and later opens
        // MainActivity.
        source = getIntent().getIntExtra("source", 1);
        if (source == 1) {
            slotId = "HONOR_SPLASH_SLOT_ID_1";
        } else {
            slotId = "HONOR_SPLASH_SLOT_ID_2";
        }
        loadAd2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseAd();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start the splash from a non-Activity context such as an
     * Application.
     */
    public static void start(Context context, int source) {
        Intent intent = new Intent(context, HonorSplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    public final void exitSplash() {
        if (source == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        ActivityNavigator.finishActivity(this);
    }

    public final void loadAd2() {
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder().setSlotId(slotId).setLoadType(-1);
        SplashAdLoad splashAdLoad = new SplashAdLoad.Builder().setSplashAdLoadListener(new SplashAdLoadListener() {
            @Override
            public void onLoadSuccess(SplashExpressAd splashExpressAd) {
                Logger.log(HonorSplashActivity.this, "onLoadSuccess, ad load success");
                // Stored before the rootView check, so releaseAd can still release an ad that was
                // never attached.
                splashAd = splashExpressAd;
                if (rootView == null) {
                    Logger.log(HonorSplashActivity.this, "onLoadSuccess, mRootView is null");
                    return;
                }

                Logger.log(HonorSplashActivity.this, "onLoadSuccess, misCachedData = " + splashAd.isCachedData());
                View renderView = splashExpressAd.getExpressAdView();
                splashExpressAd.setLogoResId(R.mipmap.ic_logo_new);
                splashExpressAd.setMediaNameString(getString(R.string.app_name));
                splashExpressAd.setMediaCopyrightResId(R.string.app_copy_right);

                splashExpressAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        Logger.log(HonorSplashActivity.this, "广告被点击");
                    }

                    @Override
                    public void onAdSkip(int type) {
                        super.onAdSkip(type);
                        Logger.log(HonorSplashActivity.this, "开屏广告点击跳过或倒计时结束时回调");
                        // Skip or countdown end is the normal way out of a displayed ad; none of
                        // the other listener callbacks leave the screen.
                        exitSplash();
                    }

                    @Override
                    public void onMiniAppStarted() {
                        Logger.log(HonorSplashActivity.this, "广告成功跳转小程序");
                    }

                    @Override
                    public void onAdImpression() {
                        Logger.log(HonorSplashActivity.this, "广告曝光");
                    }

                    @Override
                    public void onAdImpressionFailed(int errCode, String msg) {
                        Logger.log(HonorSplashActivity.this, "广告曝光失败");
                    }
                });
                // Clearing the container first leaves the ad view as its only child.
                rootView.removeAllViews();
                rootView.addView(renderView);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                Logger.log(HonorSplashActivity.this, "onFailed: code: " + errorCode + ", errorMsg: " + errorMsg);
                // A failed load exits immediately, so the user is not left on an empty splash
                // screen.
                exitSplash();
            }
        }).setAdSlot(adSlotBuilder.build()).build();
        splashAdLoad.loadAd();
    }

    /**
     * Both steps are null-guarded, so this also works when the activity is destroyed before any ad
     * has loaded.
     */
    public final void releaseAd() {
        if (rootView != null) {
            rootView.removeAllViews();
        }
        if (splashAd != null) {
            splashAd.release();
        }
    }
}
