/*
 * Plays slide and fade animations on Android views and reports when they end through
 * AnimationEndListener. The eight slide methods pass playAnimation a direction code (0 left, 1
 * top, 2 right, 3 bottom) and an in/out flag. A new TranslateAnimator then picks the matching
 * factory through the static slide helpers, sets the duration, makes the view visible and starts
 * the animation. fadeIn and fadeOut do the same with an AlphaAnimation through their own animator
 * classes. Each call builds a fresh animator holding its own view and listener, so overlapping
 * animations keep separate callbacks.
 */
package uiutil;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 动画助手类
 */
public class AnimationHelper {
    public static final String TAG = "AnimationUtils";
    public static AnimationHelper instance;

    public AnimationHelper() {
    }

    /**
     * Lazy singleton: the class lock covers both the null check and the creation, so concurrent
     * first calls share one instance. The constructor is public as well, so separate instances can
     * still be made.
     */
    public static AnimationHelper getInstance() {
        synchronized (AnimationHelper.class) {
            synchronized (AnimationHelper.class) {
                if (instance == null) {
                    instance = new AnimationHelper();
                }
            }
            return instance;
        }
    }

    /**
     * 从左边滑入动画
     *
     * @param view 目标视图
     * @param duration 动画持续时间
     * @param listener 动画结束监听器
     */
    public void showFromLeft(View view, long duration, AnimationEndListener listener) {
        // Code 0 selects the left factories in TranslateAnimator's switch, so these codes must
        // stay in step with it.
        playAnimation(view, 0, true, duration, listener);
    }

    /**
     * 从右边滑入动画
     *
     * @param view 目标视图
     */
    public void showFromRight(View view, long duration, AnimationEndListener listener) {
        // Right is code 2, not 1; top and bottom use 1 and 3.
        playAnimation(view, 2, true, duration, listener);
    }

    /**
     * 从上面滑入动画
     *
     * @param view 目标视图
     */
    public void showFromTop(View view, long duration, AnimationEndListener listener) {
        playAnimation(view, 1, true, duration, listener);
    }

    /**
     * 从底部滑入
     */
    public void showFromBottom(View view, long duration, AnimationEndListener listener) {
        playAnimation(view, 3, true, duration, listener);
    }

    /**
     * 向左滑出
     */
    public void hideToLeft(View view, long duration, AnimationEndListener listener) {
        playAnimation(view, 0, false, duration, listener);
    }

    /**
     * 向右滑出
     */
    public void hideToRight(View view, long duration, AnimationEndListener listener) {
        playAnimation(view, 2, false, duration, listener);
    }

    /**
     * 向上划出
     */
    public void hideToTop(View view, long duration, AnimationEndListener listener) {
        playAnimation(view, 1, false, duration, listener);
    }

    /**
     * 向下滑出
     */
    public void hideToBottom(View view, long duration, AnimationEndListener listener) {
        playAnimation(view, 3, false, duration, listener);
    }

    /**
     * A null view still fires the listener, with a null Animation, so completion is always
     * reported. fadeIn and fadeOut instead return without calling it.
     */
    public final void playAnimation(View view, final int type, final boolean isIn, long duration, final AnimationEndListener listener) {
        if (view == null) {
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            return;
        }
        // Creates a new animator on each call, so each pending callback keeps its own view and
        // listener.
        new TranslateAnimator().start(view, type, isIn, duration, listener);
    }

    public class TranslateAnimator {
        public View view;
        public AnimationEndListener listener;

        public TranslateAnimator() {
        }

        public void start(View view, int type, final boolean isIn, long duration, AnimationEndListener listener) {
            this.view = view;
            this.listener = listener;
            TranslateAnimation animation = null;
            // Codes outside 0 to 3 leave animation null and take the else branch below.
            switch (type) {
                case 0:
                    // AnimationHelper.this is the helper that created this inner animator; the
                    // static helpers only call its factory methods.
                    animation = isIn ? AnimationHelper.slideInLeft(AnimationHelper.this) : AnimationHelper.slideOutLeft(AnimationHelper.this);
                    break;
                case 1:
                    animation = isIn ? AnimationHelper.slideInTop(AnimationHelper.this) : AnimationHelper.slideOutTop(AnimationHelper.this);
                    break;
                case 2:
                    animation = isIn ? AnimationHelper.slideInRight(AnimationHelper.this) : AnimationHelper.slideOutRight(AnimationHelper.this);
                    break;
                case 3:
                    animation = isIn ? AnimationHelper.slideInBottom(AnimationHelper.this) : AnimationHelper.slideOutBottom(AnimationHelper.this);
                    break;
            }
            if (animation != null) {
                animation.setDuration(duration);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Uses the listener stored on the animator, which is the one passed to
                        // start.
                        if (TranslateAnimator.this.listener != null) {
                            TranslateAnimator.this.listener.onAnimationEnd(animation);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // Visibility is set before starting so that a hidden view can slide in. It is set
                // for slide-outs too, and because fillAfter is not set, the view is drawn back in
                // place when the animation ends. Hiding it afterwards is therefore up to the
                // listener.
                view.setVisibility(View.VISIBLE);
                view.startAnimation(animation);
            } else if (listener != null) {
                listener.onAnimationEnd(null);
            }
        }
    }

    // 获取从左边滑入的动画
    public static TranslateAnimation slideInLeft(AnimationHelper animationHelper) {
        return animationHelper.createSlideInLeft();
    }

    // 获取从左边滑出的动画
    public static TranslateAnimation slideOutLeft(AnimationHelper animationHelper) {
        return animationHelper.createSlideOutLeft();
    }

    // 获取从上面滑入的动画
    public static TranslateAnimation slideInTop(AnimationHelper animationHelper) {
        return animationHelper.createSlideInTop();
    }

    // 获取从上面滑出的动画
    public static TranslateAnimation slideOutTop(AnimationHelper animationHelper) {
        return animationHelper.createSlideOutTop();
    }

    // 获取从右边滑入的动画
    public static TranslateAnimation slideInRight(AnimationHelper animationHelper) {
        return animationHelper.createSlideInRight();
    }

    // 获取从右边滑出的动画
    public static TranslateAnimation slideOutRight(AnimationHelper animationHelper) {
        return animationHelper.createSlideOutRight();
    }

    // 获取从底部滑入的动画
    public static TranslateAnimation slideInBottom(AnimationHelper animationHelper) {
        return animationHelper.createSlideInBottom();
    }

    // 获取从底部滑出的动画
    public static TranslateAnimation slideOutBottom(AnimationHelper animationHelper) {
        return animationHelper.createSlideOutBottom();
    }

    // 创建从左边滑入的动画
    public final TranslateAnimation createSlideInLeft() {
        // Offsets are fractions of the view's own size, so -1 in x starts one full width to the
        // left. For a view 300 px wide, x runs from -300 to 0.
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
    }

    // 创建从左边滑出的动画
    public final TranslateAnimation createSlideOutLeft() {
        // The reverse of the slide-in: x moves from 0 to one width left, for example 0 to -300 for
        // a 300 px view.
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
    }

    // 创建从上面滑入的动画
    public final TranslateAnimation createSlideInTop() {
        // Y moves from minus one height to 0, so the view enters from above.
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
    }

    // 创建从上面滑出的动画
    public final TranslateAnimation createSlideOutTop() {
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
    }

    // 创建从右边滑入的动画
    public final TranslateAnimation createSlideInRight() {
        // An x start of +1 places the view one width to the right of its spot.
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
    }

    // 创建从右边滑出的动画
    public final TranslateAnimation createSlideOutRight() {
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
    }

    // 创建从底部滑入的动画
    public final TranslateAnimation createSlideInBottom() {
        // Starts one height below its place and rises to 0.
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
    }

    // 创建从底部滑出的动画
    public final TranslateAnimation createSlideOutBottom() {
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
    }

    /**
     * 淡入动画
     *
     * @param view 目标视图
     * @param duration 动画持续时间
     * @param fillAfter 是否保持动画结束状态
     * @param listener 动画结束监听器
     */
    public void fadeIn(View view, long duration, boolean fillAfter, AnimationEndListener listener) {
        // A null view returns without calling the listener, unlike the slide methods.
        if (view == null) {
            return;
        }
        new FadeInAnimator()
                .start(view, duration, fillAfter, listener);
    }

    public class FadeInAnimator {
        public View view;
        public AnimationEndListener listener;

        public FadeInAnimator() {
        }

        public void start(View view, long duration, boolean fillAfter, AnimationEndListener tmp) {
            this.view = view;
            this.listener = tmp;
            // Made visible before the fade so that a hidden view is drawn as it goes from alpha 0
            // to 1.
            view.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(duration);
            animation.setFillAfter(fillAfter);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // This is the animator's listener field, since the parameter is named tmp;
                    // start sets the field to that parameter.
                    if (listener != null) {
                        listener.onAnimationEnd(animation);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(animation);
        }
    }

    /**
     * 淡出动画
     *
     * @param view 目标视图
     * @param duration 动画持续时间
     * @param fillAfter 是否保持动画结束状态
     * @param listener 动画结束监听器
     */
    public void fadeOut(View view, long duration, boolean fillAfter, AnimationEndListener listener) {
        if (view == null) {
            return;
        }
        new FadeOutAnimator()
                .start(view, duration, fillAfter, listener);
    }

    public class FadeOutAnimator {
        public View view;
        public AnimationEndListener listener;

        public FadeOutAnimator() {
        }


        public void start(View view, long duration, boolean fillAfter, AnimationEndListener listener) {
            this.view = view;
            this.listener = listener;
            AlphaAnimation animation = new AlphaAnimation(1f, 0f);
            animation.setDuration(duration);
            // fadeOut does not change visibility. With fillAfter false, the view is drawn fully
            // opaque again once the animation ends, so the listener must hide it if it should stay
            // out of sight.
            animation.setFillAfter(fillAfter);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // 动画结束后调用监听器的回调方法
                    if (listener != null) {
                        listener.onAnimationEnd(animation);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // 动画重复时调用，这里不需要处理
                }
            });

            // 启动动画，将动画应用到指定视图上
            view.startAnimation(animation);
        }
    }

    /**
     * 动画结束监听器接口
     */
    public interface AnimationEndListener {
        /**
         * 动画结束时调用
         *
         * @param animation 动画对象
         */
        void onAnimationEnd(Animation animation);
    }
}
