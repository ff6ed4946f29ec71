/*
 * Turns a RecyclerView into a one-item-per-page pager: a PagerSnapHelper snaps scrolling to a
 * page, and this manager tracks the current position and reports pages to an OnViewPagerListener.
 * The first attached child is reported as selected once, and each settle on a new snapped page is
 * reported when scrolling goes idle. A release is reported when the current page's view detaches.
 */
package com.belnolio.lanxiong.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import listener.OnViewPagerListener;

public class ViewPagerLayoutManager extends LinearLayoutManager implements
        RecyclerView.OnChildAttachStateChangeListener {
    public static final String TAG = "ViewPagerLayoutManager";
    public PagerSnapHelper snapHelper;

    /**
     * 偏移量 >0向下滑动；<0向上滑动
     */
    public int scrollOffset;

    /**
     * 当前位置
     */
    public int currentPosition;
    /**
     * 首个子View附着是否已回调
     */
    public boolean isAttached;
    public OnViewPagerListener onPageListener;


    /**
     * Call before reloading data, so the next attached child is reported as the first page again.
     */
    public void reset() {
        currentPosition = 0;
        scrollOffset = 0;
        isAttached = false;
    }

    public ViewPagerLayoutManager(Context context) {
        this(context, VERTICAL);
    }

    public ViewPagerLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        snapHelper = new PagerSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        SnapHelper helper = this.snapHelper;
        if (helper != null)
            helper.attachToRecyclerView(view);
        // The snap helper is attached first, then this manager registers for child attach and
        // detach events.
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // Only the first attach after construction or reset is reported, and later attaches during
        // scrolling are ignored. The third argument is whether the position is second to last:
        // with 10 items, position 8.
        if (!isAttached) {
            isAttached = true;
            int position = getPosition(view);
            currentPosition = position;
            if (null != onPageListener) {
                onPageListener.onPageSelected(view, position, currentPosition==getItemCount()-2);
            }
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        int position = getPosition(view);
        // Only the current page's detach is reported, along with whether the last scroll step was
        // zero or positive.
        if (null != onPageListener && currentPosition == position) {
            onPageListener.onPageRelease(view, scrollOffset >= 0,position);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the latest step is kept, so the sign reflects the most recent scroll step before a
        // detach.
        scrollOffset = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollOffset = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            if (null != snapHelper) {
                View view = snapHelper.findSnapView(this);
                // Nothing happens when the snap helper finds no view.
                if (view == null) return;
                int position = getPosition(view);
                // currentPosition is updated only while a listener is set.
                if (null != onPageListener && currentPosition != position) {
                    currentPosition = position;
                    onPageListener.onPageSelected(view, position, position==getItemCount()-2);
                }
            }
        }
    }

    public void setOnPageListener(OnViewPagerListener listener){
        this.onPageListener = listener;
    }
}
