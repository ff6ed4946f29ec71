/*
 * Shrinks a splash ad's full-screen view into a small floating window near a corner of a
 * container, and keeps one shared instance to hold the data between the two steps. attachSplashAd
 * must come first: it holds the ad softly, keeps the view, records the content frame size and
 * computes the window size. showClickEye then animates that stored view to its corner. Once the
 * animation ends, it moves the view into a new frame of the window's size and reports start and
 * end through SplashClickEyeCallBack. reset drops the ad and view references.
 */
package com.belnolio.lanxiong.ad;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.belnolio.lanxiong.base.MyApplication;

import java.lang.ref.SoftReference;

import util.ViewSizeHelper;

/**
 * 开屏点睛类
 */
public class SplashClickEyeManager {

    public static final String TAG = "SplashClickEyeManager";

    /**
     * Volatile so that a thread seeing a non-null instance in getInstance's unlocked check also
     * sees its constructed fields.
     */
    public volatile static SplashClickEyeManager instance = null;
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_RIGHT = 1;

    /**
     * Held softly so the ad can be reclaimed under memory pressure; getSplashAd then returns null
     * and updateClickEyeSize falls back to its default size.
     */
    public SoftReference<CSJSplashAd> splashAdRef;
    public View splashView;

    public int[] splashLocation = new int[2];
    /**
     * Size of the content frame taken at attach time; animateToContainer uses it when the target
     * container still reports zero width or height.
     */
    public int decorWidth;
    public int decorHeight;
    public int width;
    public int height;

    public boolean supportSplashClickEye = false;
    public int marginX;
    public int marginY;
    public int alignment;
    public int duration;

    public SplashClickEyeManager() {
        MyApplication application = MyApplication.requireInstance();
        // 初始化 各属性 默认值
        this.marginX = ViewSizeHelper.dp2px(application, 16);
        this.marginY = ViewSizeHelper.dp2px(application, 100);
        this.alignment = ALIGN_RIGHT;
        this.duration = 300;
    }

    /**
     * The unlocked test skips locking once the instance exists, and the second test inside the
     * lock stops two threads that both saw null from each building one.
     */
    public static SplashClickEyeManager getInstance() {
        if (instance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (instance == null) {
                    instance = new SplashClickEyeManager();
                }
            }
        }
        return instance;
    }

    /**
     * 清除持有的广告和开屏View
     */
    public void reset() {
        // Only the references are dropped; size, location and margin fields keep their last values
        // until the next attachSplashAd.
        splashAdRef = null;
        splashView = null;
    }

    /**
     * Both fallback branches use 30% of the shorter screen side with a 9:16 height: on a 1080×2340
     * screen, width is round(324.0) = 324 and height is 324 × 16 / 9 = 576.
     */
    public final void updateClickEyeSize(Context context) {
        int screenWidth = ViewSizeHelper.getScreenWidth(context);
        int screenHeight = ViewSizeHelper.getScreenHeight(context);
        int minScreenShort = Math.min(screenWidth, screenHeight);

        if (splashAdRef == null || splashAdRef.get() == null) {
            width = Math.round(minScreenShort * 0.3f);
            height = Math.round(width * 16 / 9f);
            return;
        }

        CSJSplashAd splashAd = splashAdRef.get();
        if (splashAd == null || splashAd.getSplashClickEyeSizeToDp() == null) {
            width = Math.round(minScreenShort * 0.3f);
            height = Math.round(width * 16 / 9f);
            return;
        }

        // The ad reports its window size in dp as [width, height], and both values are converted
        // to pixels for the same context.
        width = ViewSizeHelper.dp2px(context, splashAd.getSplashClickEyeSizeToDp()[0]);
        height = ViewSizeHelper.dp2px(context, splashAd.getSplashClickEyeSizeToDp()[1]);
    }

    /**
     * @param splashAd     获得的开屏对象
     * @param splashView   穿山甲返回的开屏的View Splash ad's view
     * @param contentFrame 取其宽高作为容器未测量时的默认尺寸
     */
    public void attachSplashAd(CSJSplashAd splashAd, View splashView, View contentFrame) {
        // Must run before showClickEye, which animates the stored view and returns null while it
        // is unset.
        splashAdRef = new SoftReference<>(splashAd);
        this.splashView = splashView;

        splashView.getLocationOnScreen(splashLocation);

        decorWidth = contentFrame.getWidth();
        decorHeight = contentFrame.getHeight();

        updateClickEyeSize(MyApplication.requireInstance());
    }

    public ViewGroup animateToContainer(
            final View splashView,
            final ViewGroup splashViewContainer,
            final SplashClickEyeCallBack callBack) {

        // Returns null without animating when either view is missing; otherwise returns the new
        // frame at once, though that frame stays empty and unattached until the animation ends.
        if (splashView == null || splashViewContainer == null) {
            return null;
        }

        //first is x, second is y
        final int[] viewLocation = new int[2];
        splashView.getLocationOnScreen(viewLocation);
        final Context context = splashViewContainer.getContext();
        int oldWidth = splashView.getWidth();
        int oldHeight = splashView.getHeight();
        int containerWidth = splashViewContainer.getWidth();
        int containerHeight = splashViewContainer.getHeight();
        // 容器尚未测量时退回 decorView 的尺寸
        if (containerWidth == 0) {
            containerWidth = decorWidth;
        }
        if (containerHeight == 0) {
            containerHeight = decorHeight;
        }
        // Scale factors take the full-size view down to the window; a 1080-wide view and a
        // 324-wide window give scaleX 0.3.
        float scaleX = (float) width / oldWidth;
        float scaleY = (float) height / oldHeight;

        // With the pivot at the top-left, x and y are the window's top-left corner: right-aligned,
        // a 1080-wide container, marginX 48 and width 324 give x = 708; a 2340-high container,
        // marginY 300 and height 576 give y = 1464.
        float x =
                alignment == ALIGN_LEFT
                        ? marginX : (containerWidth - marginX - width);
        float y = containerHeight - marginY - height;

        // The view is re-added to the target container at its old size, so it animates inside the
        // container that will host the window.
        ViewSizeHelper.removeFromParent(splashView);
        splashViewContainer.addView(splashView, new FrameLayout.LayoutParams(oldWidth, oldHeight));
        final FrameLayout clickEyeContainer = new FrameLayout(context);
        splashView.setPivotX(0);
        splashView.setPivotY(0);
        // With tension 0 the curve slows into the end values without passing them.
        splashView
                .animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .x(x)
                .y(y)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(duration)
                .setListener(
                        new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                if (callBack != null) {
                                    callBack.onStart(duration);
                                }
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // After removeFromParent, scale and position are reset so the view
                                // fills the window frame at full layout size while the frame
                                // carries the offset.
                                ViewSizeHelper.removeFromParent(splashView);

                                splashView.setScaleX(1);
                                splashView.setScaleY(1);
                                splashView.setX(0);
                                splashView.setY(0);

                                int[] location2 = new int[2];
                                splashViewContainer.getLocationOnScreen(location2);

                                //属性动画的end处的x,y坐标值，是相对于初始位置的，而不是相当
                                //于View最左上角的，因此会造成初始化值不对。这里的x,y的初始值
                                //都要加上 viewLocation的x, y。要减去viewGroup的x,y
                                float animatedX = x - location2[0] + viewLocation[0];
                                float animatedY = y - location2[1] + viewLocation[1];

                                clickEyeContainer.addView(splashView, -1, -1);
                                FrameLayout.LayoutParams params =
                                        new FrameLayout.LayoutParams(
                                                width,
                                                height);
                                splashViewContainer.addView(clickEyeContainer, params);
                                clickEyeContainer.setTranslationX(animatedX);
                                clickEyeContainer.setTranslationY(animatedY);
                                if (callBack != null) {
                                    callBack.onEnd();
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {
                            }
                        });
        return clickEyeContainer;
    }

    /**
     * 将开屏View以动画缩放到点睛位置
     *
     * @param splashViewContainer 承载点睛View的容器
     * @param callBack 动画回调
     */
    public ViewGroup showClickEye(
            final ViewGroup splashViewContainer,
            final SplashClickEyeCallBack callBack) {

        if (splashViewContainer == null) {
            return null;
        }

        if (splashView == null) {
            return null;
        }

        return animateToContainer(
                splashView,
                splashViewContainer,
                callBack);
    }

    public CSJSplashAd getSplashAd() {
        return splashAdRef == null ? null : splashAdRef.get();
    }


    public boolean isSupportSplashClickEye() {
        return supportSplashClickEye;
    }

    /**
     * 点睛动画的回调
     */
    public interface SplashClickEyeCallBack {
        /**
         * 点睛动画开始
         *
         * @param durationMs 毫秒为单位 milliseconds
         */
        void onStart(int durationMs);

        void onEnd();
    }

    public void setSupportSplashClickEye(boolean isSupportSplashClickEye) {
        this.supportSplashClickEye = isSupportSplashClickEye;
    }
}
