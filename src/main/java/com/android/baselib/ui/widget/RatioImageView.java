/*
 * Sizes an image view from one measured side and a width:height ratio read from attributes or from
 * setRatio. Orientation 0 derives the height from the width; any other value derives the width
 * from the height.
 */
package com.android.baselib.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.baselib.R;

/**
 * 按比例加载自适应View
 */

public class RatioImageView extends AppCompatImageView {

    public float ratioWidth;
    public float ratioHeight;
    public int orientation;//0横向，1纵向

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * requestLayout is needed because the new ratio only takes effect in the next measure pass.
     */
    public void setRatio(int width, int height) {
        this.ratioWidth = width;
        this.ratioHeight = height;
        requestLayout();
    }

    public final void init(Context context, AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RatioImageView);

        // Both ratio parts default to 1 and orientation defaults to 0, so an unconfigured view is
        // a square sized from its width.
        ratioWidth = Float.valueOf(ta.getInteger(R.styleable.RatioImageView_ratioWidth, 1));
        ratioHeight = Float.valueOf(ta.getInteger(R.styleable.RatioImageView_ratioHeight, 1));
        orientation = ta.getInt(R.styleable.RatioImageView_orientation, 0);
        ta.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //横向，纵向
        if (orientation == 0) {
            float ratio = ratioHeight / ratioWidth;//按比例
            //根据控件宽度计算高度ratio固定，在控件绘制之前，高度其实是0，所以如果要随着ratio的变化而变化，高度也是总和ratio有关 h = w *ratio :会随着ratio的变化而变化。
            // measureSpec是指影响view尺寸的参照，包括两个因素：MeasureSpec的“尺寸”和“模式”。
            // 1. 尺寸通常是其parent的size，View可以根据自身需求在父布局给定的范围内选择最佳的size
            // 2.通常我们获取size不需要关心mode
            //getSize：得到测量规则中的宽度，（提前设置的宽度）
            //makeMeasureSpec：创建一个measureSpec
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) Math.ceil(MeasureSpec.getSize(widthMeasureSpec) * ratio), MeasureSpec.EXACTLY));
        } else {
            float ratio = ratioWidth / ratioHeight;//按比例
            //根据控件高度计算宽度 w = h * ratio
            super.onMeasure(MeasureSpec.makeMeasureSpec((int) Math.ceil(MeasureSpec.getSize(heightMeasureSpec) * ratio), MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }
}
