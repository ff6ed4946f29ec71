/*
 * Provides a horizontal swipe-to-reveal row: the second child acts as a right-hand panel whose
 * measured width bounds how far the content can scroll left. onTouchEvent follows horizontal
 * finger moves directly with scrollTo and scrollBy. On release it starts the Scroller to snap
 * fully open or back to 0, and computeScroll applies the Scroller's position frame by frame.
 */
package com.belnolio.lanxiong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.annotation.Nullable;

/**
 * 左右滑动删除，如果设置点击事件，必须添加clickable="true"
 *
 */
public class ScrollDeleteLayout extends LinearLayout {
    /**
     * 手指按下的点为(downX, downY)
     */
    public float downX;
    public float downY;
    /**
     * X of the previous handled move; each move scrolls by the difference from it, while downX and
     * downY decide the direction.
     */
    public float lastX;
    /**
     * 可左右滚动的最大值
     */
    public int maxXOffset = 0;

    public Scroller scroller;

    public OnRightShowListener onRightShowListener;

    /**
     * 可滚动区域里面的右边部分
     */
    public View rightView;

    public ScrollDeleteLayout(Context context) {
        this(context, null);
    }

    public ScrollDeleteLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollDeleteLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller();
    }

    public final void initScroller() {
        scroller = new Scroller(getContext());
    }

    /**
     * Closes the row: with animation it only starts the Scroller and relies on computeScroll to
     * move; without animation it jumps to 0. Does nothing when the row is already closed.
     */
    public void resetScroll(boolean isHaveAnimation) {
        if (getScrollX() > 0) {
            if (isHaveAnimation) {
                scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
            } else {
                scrollTo(0, 0);
            }
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Invalidating on each call keeps draws coming, so the next computeScroll reads the
        // Scroller's next position.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
        }
        invalidate();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // With fewer than two children, maxXOffset keeps its last value, 0 initially, so the row
        // cannot open.
        if (getChildCount() > 1) {
            rightView = getChildAt(1);
            setMaxXOffset(rightView.getMeasuredWidth());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // 当手指按下时，记住开始的起始点
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                downX = event.getX();
                downY = event.getY();
                break;
            // 当手指移动时，根据偏移量来相对滚动
            case MotionEvent.ACTION_MOVE:
                // Compares total horizontal and vertical travel since the press; only a mostly
                // horizontal gesture scrolls, and it then stops the parent from intercepting.
                float offsetX = event.getX() - downX;
                //当X轴的滑动距离大于Y轴，判断为横向左右滑动
                if (Math.abs(offsetX) > Math.abs(event.getY() - downY)) {
                    //通知父控件、祖父控件:现在用的是我的，请不要拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                    offsetX = lastX - event.getX();
                    lastX = event.getX();
                    // Clamps to 0..maxXOffset: with maxXOffset 200, scroll 180 and a 40-pixel move
                    // left, 220 exceeds 200, so the row stops at 200. Within range the step is
                    // cast to int, dropping fractions.
                    float scrollX = getScrollX() + offsetX;
                    if (scrollX > maxXOffset) {
                        scrollTo(maxXOffset, 0);
                    } else if (scrollX < 0) {
                        scrollTo(0, 0);
                    } else {
                        scrollBy((int) offsetX, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // 滑出超过一半则展开右侧部分，否则复位
                if (getScrollX() > maxXOffset / 2) {
                    scroller.startScroll(getScrollX(), 0, maxXOffset - getScrollX(), 0);
                    if (onRightShowListener != null) {
                        onRightShowListener.onRightShow(this);
                    }
                } else {
                    scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
                }
                break;
            default:
                break;
        }
        // Consuming every event, including DOWN, is what makes the later MOVE and UP events arrive
        // here.
        return true;
    }

    public int getMaxXOffset() {
        return maxXOffset;
    }

    public OnRightShowListener getOnRightShowListener() {
        return onRightShowListener;
    }

    public void setMaxXOffset(int mMaxXOffset) {
        this.maxXOffset = mMaxXOffset;
    }

    public void setOnRightShowListener(OnRightShowListener mOnRightShowListener) {
        this.onRightShowListener = mOnRightShowListener;
    }

    public interface OnRightShowListener {
        void onRightShow(ScrollDeleteLayout view);
    }
}
