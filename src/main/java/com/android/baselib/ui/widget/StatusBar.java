/*
 * A text view that keeps the width its parent offers and forces its measured height to
 * StatusBarUtil.getStatusBarHeight for its context.
 */
package com.android.baselib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import ui.presenter.StatusBarUtil;

public class StatusBar extends AppCompatTextView {
    public StatusBar(@NonNull Context context) {
        super(context);
    }

    public StatusBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text view measures itself normally first, then that result is replaced; the width is
        // the spec size whatever its mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), StatusBarUtil.getStatusBarHeight(getContext()));
    }
}
