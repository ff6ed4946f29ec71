/*
 * Hosts one express banner ad from the ByteDance ad SDK inside a FrameLayout and reports its
 * lifecycle to a caller-supplied callback. The caller starts with loadBanner, which stores the
 * slot id and callback and sends an asynchronous request; the load listener keeps the first
 * returned ad in expressAd. show() should be called only after onAdLoaded. It attaches the
 * interaction and dislike listeners and swaps the ad view in. Choosing a dislike reason clears the
 * view and reports onAdClosed. destroyAd releases the ad, so a later show() reports failure until
 * a new load succeeds.
 */
package com.belnolio.lanxiong.ad;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.belnolio.lanxiong.R;

import java.util.List;

import util.ViewSizeHelper;

import uiutil.Logger;

public class MediationBannerView extends FrameLayout {

    /**
     * Set only by a successful load, to the first ad in the result, and cleared by destroyAd;
     * show() does nothing useful while it is null.
     */
    public TTNativeExpressAd expressAd;
    public String advertId;
    /**
     * May be null; every use is guarded, so a null callback just silences notifications.
     */
    public BannerCallback callback;
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    public TTAdDislike.DislikeInteractionCallback dislikeCallback;
    public TTAdNative.NativeExpressAdListener loadListener;
    /**
     * Kept exactly as passed to the constructor; show() casts it to Activity for the dislike
     * dialog, so show() requires the view to be created with an Activity context.
     */
    public final Context context;

    /**
     * onAdFailed covers SDK load errors, empty results and show() before a load; onAdClosed comes
     * only from a dislike choice.
     */
    public interface BannerCallback {
        void onAdLoaded();
        void onAdFailed();
        void onAdClosed();
    }

    public MediationBannerView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public MediationBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void loadBanner(String advertId, BannerCallback callback) {
        this.advertId = advertId;
        this.callback = callback;
        // The inflated layout is attached to this view, but show() later removes all children
        // before adding the ad view, so it only occupies the space until the ad appears.
        LayoutInflater.from(context).inflate(R.layout.view_mediation_banner, this, true);
        requestAd();
    }

    public final void initListeners() {
        // Rebuilt on every request, replacing the previous listener instances; interactionListener
        // and dislikeCallback are attached to the ad only in show().
        loadListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.log("banner load fail: errCode: " + code + ", errMsg: " + message);
                if (callback != null) {
                    callback.onAdFailed();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result is reported as a failure, not a load; when several ads
                // come back only the first is kept.
                if (list != null && list.size() > 0) {
                    Logger.log("banner load success");
                    expressAd = list.get(0);
                    if (callback != null) {
                        callback.onAdLoaded();
                    }
                } else {
                    Logger.log("banner load success, but list is null");
                    if (callback != null) {
                        callback.onAdFailed();
                    }
                }
            }
        };

        interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Logger.log("banner clicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                Logger.log("banner showed");
            }

            @Override
            public void onRenderFail(View view, String message, int code) {}

            @Override
            public void onRenderSuccess(View view, float width, float height) {}
        };

        dislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Removes the ad view from this container but leaves expressAd alive; destroyAd is
                // still needed to release it.
                removeAllViews();
                Logger.log("banner closed");
                if (callback != null) {
                    callback.onAdClosed();
                }
            }
            @Override
            public void onCancel() {}
            @Override
            public void onShow() {}
        };
    }

    public final void requestAd() {
        // getDimensionPixelSize returns the dp_50 resource in pixels for the current density, and
        // pxToDp converts that value before it is used as the image height.
        int height = ViewSizeHelper.pxToDp(context, getResources().getDimensionPixelSize(R.dimen.dp_50));
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(advertId)
                .setImageAcceptedSize(ViewSizeHelper.getScreenWidth(context), height)
                .setExpressViewAcceptedSize(ViewSizeHelper.getScreenWidthDp(context), 0.0F)
                .setAdCount(1)
                .build();

        TTAdNative ttan = TTAdSdk.getAdManager().createAdNative(context);
        // Must run before loadBannerExpressAd, because loadListener is passed directly and would
        // otherwise be null on the first request.
        initListeners();
        ttan.loadBannerExpressAd(slot, loadListener);
    }

    public void show() {
        if (expressAd != null) {
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback((Activity) context, dislikeCallback);
            expressAd.uploadDislikeEvent("mediation_dislike_event");
            View expressView = expressAd.getExpressAdView();
            if (expressView != null) {
                // Clearing first keeps a single child, so the inflated layout or a previously
                // shown ad view is replaced, not stacked.
                super.removeAllViews();
                super.addView(expressView);
            }
        } else {
            Logger.log("请先加载广告或等待广告加载完毕后再展示广告");
            // Calling show() before a load has finished is reported to the caller as a failure.
            if (callback != null) {
                callback.onAdFailed();
            }
        }
    }

    public void destroyAd() {
        if (expressAd != null) {
            expressAd.destroy();
            // Nulling the reference makes repeated destroyAd calls harmless, and makes a later
            // show() report onAdFailed until a new load succeeds.
            expressAd = null;
        }
    }
}
