/*
 * Makes a RecyclerView scroll by itself: a self-reposting PollRunnable moves it a fixed step every
 * 16 ms, either endlessly or back and forth between its horizontal ends. startPolling and
 * stopPolling set two flags that the runnable checks on each tick. A touch press pauses scrolling
 * and release restarts it; mode and step are static, so every instance shares them.
 */
package com.android.baselib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {

    public boolean polling;
    /**
     * Survives a touch press so that release restarts scrolling; only stopPolling clears it, which
     * also stops later touches from restarting.
     */
    public boolean resumeOnTouchUp;
    public PollRunnable pollTask;
    public static final long POLL_INTERVAL_MS = 16;// 时间基准单位ms

    public static int MODE_CIRCULAR = 1;// 循环播放模式
    public static int MODE_BOUNCE = 2;// 来回播放模式
    public static int circulationType = 1;//初始播放模式

    public static int scrollStep = 2;// 滑动距离，单位：像素

    public static class PollRunnable implements Runnable {

        /**
         * Held weakly so a queued tick does not keep a detached view alive; a cleared reference
         * simply ends the chain.
         */
        public final WeakReference<AutoPollRecyclerView> viewRef;

        public int dir = 1; // 滚动方向 正：向右 否则向左

        public PollRunnable(AutoPollRecyclerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        //循环播放
        @Override
        public void run() {
            if (circulationType == MODE_CIRCULAR) {
                AutoPollRecyclerView view = viewRef.get();
                if (view != null && isPolling(view) && canResume(view)) {
                    // Both axes get the step, but RecyclerView only scrolls the axes its layout
                    // manager supports; 2 px per 16 ms tick is about 125 px per second.
                    view.scrollBy(scrollStep, scrollStep);
                    view.postDelayed(view.pollTask, POLL_INTERVAL_MS);
                }
            } else if (circulationType == MODE_BOUNCE) {
                AutoPollRecyclerView view = viewRef.get();
                if (view != null && isPolling(view) && canResume(view)) {
                    if (view.canScrollHorizontally(dir)) {
                        view.scrollBy(scrollStep * dir, scrollStep * dir);
                    } else {
                        // At an end the tick only flips direction and does not scroll; e.g. dir 1
                        // at the right edge becomes -1, and the next tick moves 2 px left.
                        dir = -dir;
                    }
                    view.postDelayed(view.pollTask, POLL_INTERVAL_MS);
                }
            }
        }
    }

    public static boolean isPolling(AutoPollRecyclerView view) {
        return view.polling;
    }

    public static boolean canResume(AutoPollRecyclerView view) {
        return view.resumeOnTouchUp;
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pollTask = new PollRunnable(this);
    }

    /**
     * 开始滚动
     **/
    public void startPolling() {
        // Clears any pending tick first, because posting the same runnable twice would run two
        // chains and double the speed.
        if (polling) {
            stopPolling();
        }
        resumeOnTouchUp = true;
        polling = true;
        postDelayed(pollTask, POLL_INTERVAL_MS);
    }

    /**
     * 设置滑动播放模式
     *
     * @param type 播放类型
     */
    public void setCirculationType(int type) {
        // Writes the static field, so the mode changes for every instance, not just this one.
        this.circulationType = type;
    }

    /**
     * 停止滚动
     **/
    public void stopPolling() {
        polling = false;
        resumeOnTouchUp = false;
        removeCallbacks(pollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (polling) {
                    polling = false;
                    removeCallbacks(pollTask);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (resumeOnTouchUp) {
                    startPolling();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
