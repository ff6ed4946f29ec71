/*
 * Shows a full-screen splash ad, then moves on. The static start method launches the activity with
 * a source and an ad place ID. onCreate initializes the mediation SDK if needed and starts
 * TTAdSdk; on success, requestSplashAd builds the request, creates the listeners and loads the ad
 * with a 3500 ms timeout. A rendered ad's view is placed in the container. SDK start failure, load
 * or render failure, ad close, or resuming after a stop all call goNext. splashAd is kept so
 * onDestroy can destroy its mediation manager.
 */
package com.belnolio.lanxiong.ad;

import util.ActivityNavigator;
import uiutil.StatusBarUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.belnolio.lanxiong.MainActivity;
import com.belnolio.lanxiong.R;

import util.ViewSizeHelper;
import api.AppHelper;

// 开屏页
public class MediationSplashActivity extends Activity {

    // 开屏页超时时间
    public static final int splashTimeoutMs = 3500;
    private static final String TAG = "MediationSplashActivity";
    // 页面已停止，恢复时直接跳转
    private boolean pendingJump;
    // 广告位类型
    private int source;
    // 全屏容器
    private FrameLayout splashContainer;
    // 广告logo
    private ImageView logoView;
    // 穿山甲开机广告实例
    private CSJSplashAd splashAd;
    // 开机广告加载回调
    private TTAdNative.CSJSplashAdListener splashLoadListener;
    // 开机广告展示回调
    private CSJSplashAd.SplashAdListener splashAdListener;

    // 开机广告
    public static void start(Context context, int source, String adPlaceId) {
        Intent intent = new Intent(context, MediationSplashActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-Activity Context, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", source);
        intent.putExtra("adPlaceId", adPlaceId);
        context.startActivity(intent);
    }

    // 跳转
    private void goNext() {
        // Only source 1 continues to MainActivity; any other source just finishes this page,
        // revealing whatever was beneath it.
        if (source == 1) {
            startActivity(new Intent(this, MainActivity.class));
        }

        ActivityNavigator.finishActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBar(this, false, true);

        setContentView(R.layout.j0);

        splashContainer = this.findViewById(R.id.sv);
        logoView = this.findViewById(R.id.R8);

        Intent intent = getIntent();
        final String adPlaceId = intent.getStringExtra("adPlaceId");
        // Defaults to 1 when the extra is absent, so a launch without it still goes on to
        // MainActivity.
        source = intent.getIntExtra("source", 1);

        Log.i(TAG, "是否已初始化融合SDK：" + AppHelper.adInitialized);

        // The shared AppHelper flag keeps initialization to once per process, while TTAdSdk.start
        // below still runs on every creation.
        if (!AppHelper.adInitialized) {
            AppHelper.initMediationSdk(this);
        }

        // The ad is requested only from the success callback, so no load starts before the SDK is
        // ready; on failure the page is skipped.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                requestSplashAd(adPlaceId);
            }

            @Override
            public void fail(int code, String msg) {
                Log.i(TAG, "穿山甲SDK初始化失败：" + code + "===" + msg);
                goNext();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both checks cover destruction before any ad rendered, when splashAd is still null.
        if (splashAd != null) {
            if (splashAd.getMediationManager() != null) {
                splashAd.getMediationManager().destroy();
            }
        }
    }

    @Override
    public void onResume() {
        // pendingJump is set by every onStop, so coming back after leaving the foreground, for
        // example after an ad click opened another screen, moves straight on instead of showing
        // the ad again.
        if (pendingJump) {
            goNext();
        }
        
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        pendingJump = true;
    }

    // 初始化监听回调
    private void initListeners() {
        // initListeners must run before loadSplashAd so splashLoadListener is non-null. It also
        // builds splashAdListener before onSplashRenderSuccess attaches it.
        this.splashLoadListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.i(TAG, "穿山甲广告加载失败, errorCode: " + csjAdError.getCode() + ", errorMsg: " + csjAdError.getMsg());
                goNext();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
                Log.d(TAG, "穿山甲广告渲染失败, errorCode: " + csjAdError.getCode() + ", errorMsg: " + csjAdError.getMsg());
                goNext();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Log.d(TAG, "穿山甲广告渲染成功");
                // Stored only on render success, so onSplashAdShow and onDestroy can reach its
                // mediation manager.
                splashAd = ad;

                ad.setSplashAdListener(splashAdListener);

                logoView.setVisibility(View.VISIBLE);

                View splashView = ad.getSplashView();
                // Detaching the view from any earlier parent and clearing the container keeps
                // addView from failing on a view that already has a parent, and leaves a single ad
                // view shown.
                ViewSizeHelper.removeFromParent(splashView);
                splashContainer.removeAllViews();
                splashContainer.addView(splashView);
            }
        };

        this.splashAdListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                Log.d(TAG, "onSplashAdShow");
                // Reads the field rather than the ad argument; it is set in onSplashRenderSuccess
                // before this listener is attached.
                MediationBaseManager mediationManager = splashAd.getMediationManager();

                if (mediationManager != null && mediationManager.getShowEcpm() != null) {
                    MediationAdEcpmInfo bestEcpmInfo = mediationManager.getShowEcpm();
                    String ecpm = bestEcpmInfo.getEcpm();// 展示广告的价格
                    String adnName = bestEcpmInfo.getSdkName();// 展示广告的adn名称
                    String slotId = bestEcpmInfo.getSlotId();// 展示广告的代码位ID
                    Log.i(TAG, "展示广告的价格：" + ecpm + "，展示广告的adn名称：" + adnName + "，展示广告的代码位ID：" + slotId);
                }
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                Log.d(TAG, "onSplashAdClick");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                // The close type only selects the log text; every type, including values outside 1
                // to 3, ends in goNext.
                if (closeType == 1) {
                    Log.d(TAG, "开屏广告点击跳过");
                } else if (closeType == 2) {
                    Log.d(TAG, "开屏广告点击倒计时结束");
                } else if (closeType == 3) {
                    Log.d(TAG, "点击跳转");
                }

                goNext();
            }
        };
    }

    // 请求穿山甲广告
    private void requestSplashAd(final String adPlaceId) {
        // One of two fixed IDs, chosen by source, goes into the mediation request info, while
        // adPlaceId from the intent is the code ID of the main request.
        String openScreenAdId = source == 1 ? "889798134" : "889819936";
        // 创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adPlaceId)
                .setImageAcceptedSize(ViewSizeHelper.getScreenWidth(this), ViewSizeHelper.getScreenHeight(this))
                // 融合信息设置
                .setMediationAdSlot(new MediationAdSlot.Builder().setMediationSplashRequestInfo(new MediationSplashRequestInfo("pangle", openScreenAdId, "5471931", "") {
                })
                .build())
                .build();
        // 创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        this.initListeners();
        // 加载开屏广告
        mTTAdNative.loadSplashAd(adSlot, splashLoadListener, splashTimeoutMs);
    }
}
