/*
 * A RecyclerView that lays out at the full height of all its items instead of scrolling inside a
 * bounded height; nested scrolling is off, so an enclosing scroll container moves it.
 */
package com.android.baselib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import annotations.NonNull2;
import annotations.Nullable2;

public class MaxRecyclerView extends RecyclerView {
    public MaxRecyclerView(@NonNull @NonNull2 Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public MaxRecyclerView(@NonNull @NonNull2 Context context, @Nullable @Nullable2 AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    public MaxRecyclerView(@NonNull @NonNull2 Context context, @Nullable @Nullable2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(false);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // 高度使用MeasureSpec可容纳的最大尺寸（AT_MOST），使列表完全展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
