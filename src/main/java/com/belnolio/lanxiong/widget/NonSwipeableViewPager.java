/*
 * Disables user paging of a ViewPager by refusing every touch. Programmatic page changes still
 * work.
 */
package com.belnolio.lanxiong.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager the user cannot swipe: the exam pages change only when the code sets the current
 * item.
 */
public class NonSwipeableViewPager extends ViewPager {
    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves touches to the page's child views, so taps inside the pages
        // still work.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Because the touch is not consumed, ViewPager's drag handling never runs, so no swipe or
        // fling can start.
        return false;
    }
}
