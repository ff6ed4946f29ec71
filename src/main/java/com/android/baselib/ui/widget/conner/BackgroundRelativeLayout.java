package com.android.baselib.ui.widget.conner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.android.baselib.R;

import java.util.ArrayList;
import java.util.List;

import corner.CornerBackground;

/**
 * RelativeLayout whose background is built by CornerBackground from XML attributes.
 */
public class BackgroundRelativeLayout extends RelativeLayout {
    public CornerBackground background;

    public BackgroundRelativeLayout(Context context) {
        super(context);
        init(context, null);
    }

    public BackgroundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BackgroundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * background is only created when attrs is non-null. A layout made in code keeps it null, so
     * getBackgroundView may return null.
     */
    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.X5);
            background = new CornerBackground();
            background.backgroundColor = typedArray.getColor(R.styleable.Y5, background.backgroundColor);
            background.pressedColor = typedArray.getColor(R.styleable.Z5, background.pressedColor);
            background.strokeColor = typedArray.getColor(R.styleable.o6, background.strokeColor);
            background.strokePressedColor = typedArray.getColor(R.styleable.p6, background.strokePressedColor);
            background.strokeWidth = typedArray.getDimension(R.styleable.q6, background.strokeWidth);
            background.circle = typedArray.getBoolean(R.styleable.j6, background.circle);
            background.fullRadius = typedArray.getBoolean(R.styleable.i6, background.fullRadius);
            background.radius = typedArray.getDimension(R.styleable.h6, background.radius);
            background.topLeftRadius = typedArray.getDimension(R.styleable.l6, background.topLeftRadius);
            background.topRightRadius = typedArray.getDimension(R.styleable.k6, background.topRightRadius);
            background.bottomLeftRadius = typedArray.getDimension(R.styleable.n6, background.bottomLeftRadius);
            background.bottomRightRadius = typedArray.getDimension(R.styleable.m6, background.bottomRightRadius);
            background.gradientOrientation = typedArray.getInt(R.styleable.e6, background.gradientOrientation);

            //两组渐变颜色 上 中 下，-999 表示未设置
            int top1 = typedArray.getColor(R.styleable.f6, -999);
            int top2 = typedArray.getColor(R.styleable.g6, -999);
            int centre1 = typedArray.getColor(R.styleable.a6, -999);
            int centre2 = typedArray.getColor(R.styleable.b6, -999);
            int bottom1 = typedArray.getColor(R.styleable.c6, -999);
            int bottom2 = typedArray.getColor(R.styleable.d6, -999);
            List<Integer> colorList = new ArrayList<>();
            // Normal gradient colors are collected in top, centre, bottom order, dropping unset
            // ones. For example, top and bottom give a 2-color array.
            if (top1 != -999) {
                colorList.add(top1);
            }
            if (centre1 != -999) {
                colorList.add(centre1);
            }
            if (bottom1 != -999) {
                colorList.add(bottom1);
            }
            // When no color is set, gradientColors keeps the CornerBackground default.
            if (colorList.size() > 0) {
                background.gradientColors = new int[colorList.size()];
                for (int i = 0; i < colorList.size(); i++) {
                    int c = colorList.get(i);
                    background.gradientColors[i] = c;
                }
            }
            // The list is reused for the pressed gradient set.
            colorList.clear();
            if (top2 != -999) {
                colorList.add(top2);
            }
            if (centre2 != -999) {
                colorList.add(centre2);
            }
            if (bottom2 != -999) {
                colorList.add(bottom2);
            }
            if (colorList.size() > 0) {
                background.pressedGradientColors = new int[colorList.size()];
                for (int i = 0; i < colorList.size(); i++) {
                    int c = colorList.get(i);
                    background.pressedGradientColors[i] = c;
                }
            }

            // Recycled once every attribute has been copied into background.
            typedArray.recycle();
            background.applyTo(this);
        }
    }

    public CornerBackground getBackgroundView() {
        return background;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // background is null when the layout was created without attrs.
        if (background != null)
            background.onSizeChanged(this, w, h);
    }
}
