/*
 * Shows a Huawei splash ad in a SplashView, then leaves to the main screen or just closes.
 * onCreate chooses the slot from the source extra and calls loadAd, which locks portrait, starts
 * the load and arms a six-second timeout on the handler. Load failure, ad dismissal and the
 * timeout all go through jumpToMainOnce, which the jumped flag lets run only once. onStop cancels
 * the timeout and blocks exits while the activity is hidden, and onRestart reopens the gate and
 * exits at once.
 */
package com.belnolio.lanxiong.ad.hw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.belnolio.lanxiong.MainActivity;
import com.belnolio.lanxiong.R;

import util.ActivityNavigator;
import uiutil.StatusBarUtils;
import uiutil.Logger;

public class HwSplashActivity extends AppCompatActivity {

    public SplashView splashView;
    /**
     * Gate for jumpToMainOnce. It is true after the first exit and also while the activity is
     * stopped, so callbacks that arrive in the background do nothing.
     */
    public boolean jumped = false;
    /**
     * Delay in milliseconds after loadAd before the timeout message fires, so 6000 gives six
     * seconds.
     */
    public static final int SPLASH_TIMEOUT_MS = 6000;
    /**
     * The message code used for the timeout; only its identity matters, for sending and for
     * removeMessages.
     */
    public static final int MSG_TIMEOUT = 1000;
    public String slotId;
    public int source;
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // The timeout ends the splash only if the window has focus. If focus is elsewhere at
            // that moment, the message is used up and no further timeout is scheduled.
            if (hasWindowFocus()) {
                onSplashFinished(HwSplashActivity.this);
            }
            return false;
        }
    });


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, false, true);
        setContentView(R.layout.activity_hw_splash);
        splashView = findViewById(R.id.splash_ad_view);
        source = getIntent().getIntExtra("source", 1);
        if (source == 1) {
            slotId = "HW_SPLASH_SLOT_ID_1";
        } else {
            slotId = "HW_SPLASH_SLOT_ID_2";
        }
        loadAd();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public final void loadAd() {
        AdParam adParam = new AdParam.Builder().build();
        // Portrait is requested before loading, matching the orientation passed to load below.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        splashView.setSloganResId(R.drawable.background_launcher);
        SplashView splashView = findViewById(R.id.splash_ad_view);
        // 设置开发者获取音频焦点的类型
        splashView.setAudioFocusType(1);
        // 加载并显示开屏广告，参数1为广告位ID，参数2为屏幕方向
        splashView.load(slotId, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, adParam, new SplashView.SplashAdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // 开屏广告加载成功时调用
                        Logger.logWithContext(HwSplashActivity.this, "广告加载成功了");
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // 开屏广告加载失败时调用，errorCode：错误码
                        Logger.logWithContext(HwSplashActivity.this, "广告加载失败了，跳转至App主界面，errorCode：" + errorCode);
                        onSplashFinished(HwSplashActivity.this);
                    }

                    @Override
                    public void onAdDismissed() {
                        // 开屏广告关闭时调用
                        Logger.logWithContext(HwSplashActivity.this, "广告展示完毕，跳转至App主界面");
                        onSplashFinished(HwSplashActivity.this);
                    }
                });
        splashView.setAdDisplayListener(new SplashAdDisplayListener() {
            @Override
            public void onAdShowed() {
                //开屏广告展示时调用
                Logger.logWithContext(HwSplashActivity.this, "广告显示了");
            }

            @Override
            public void onAdClick() {
                //开屏广告被点击时调用
                Logger.logWithContext(HwSplashActivity.this, "广告被点击了");
            }
        });

        // 6 秒超时：届时若窗口仍有焦点，则结束开屏
        handler.removeMessages(MSG_TIMEOUT);
        // removeMessages first, so that calling loadAd again leaves only one pending timeout.
        handler.sendEmptyMessageDelayed(MSG_TIMEOUT, SPLASH_TIMEOUT_MS);
    }


    public static void start(Context context, int source) {
        Intent intent = new Intent(context, HwSplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Static entry point shared by the handler and the load callbacks; every route goes through
     * the jumped gate.
     */
    public static void onSplashFinished(HwSplashActivity activity) {
        activity.jumpToMainOnce();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning from the background reopens the gate and exits at once instead of resuming the
        // splash, for example after the user left while the ad was showing.
        jumped = false;
        jumpToMainOnce();
    }

    @Override
    public void onStop() {
        // Cancelling the timeout and setting jumped stops callbacks from starting MainActivity or
        // finishing the activity while it is not visible.
        handler.removeMessages(MSG_TIMEOUT);
        jumped = true;
        super.onStop();
    }

    public final void jumpToMainOnce() {
        if (jumped) return;
        jumped = true;
        // Only source 1, the default, continues to MainActivity; any other source just closes the
        // splash.
        if (source == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        ActivityNavigator.finishActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
