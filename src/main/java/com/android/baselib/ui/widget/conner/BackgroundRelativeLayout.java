/*
 * A RelativeLayout whose background is a CornerBackground filled in from XML attributes. With
 * attributes, init sets colors, stroke, corner radii, gradient orientation and two optional
 * gradient groups on a new CornerBackground, then calls applyTo with this layout. From then on,
 * onSizeChanged passes each new size to it. A layout created from code with just a Context never
 * builds one.
 */
package com.android.baselib.ui.widget.conner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.android.baselib.R;

import java.util.ArrayList;
import java.util.List;

import corner.CornerBackground;

public class BackgroundRelativeLayout extends RelativeLayout {
    /**
     * Only assigned inside init when attrs is non-null, so it may stay null; onSizeChanged guards
     * against that.
     */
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
     * Each value is read with the new CornerBackground's current field as default, so omitting an
     * attribute keeps that field unchanged.
     */
    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BackgroundRelativeLayout);
            background = new CornerBackground();
            background.backgroundColor = typedArray.getColor(R.styleable.BackgroundRelativeLayout_backgroundColor, background.backgroundColor);
            background.pressedColor = typedArray.getColor(R.styleable.BackgroundRelativeLayout_pressedColor, background.pressedColor);
            background.strokeColor = typedArray.getColor(R.styleable.BackgroundRelativeLayout_strokeColor, background.strokeColor);
            background.strokePressedColor = typedArray.getColor(R.styleable.BackgroundRelativeLayout_strokePressedColor, background.strokePressedColor);
            background.strokeWidth = typedArray.getDimension(R.styleable.BackgroundRelativeLayout_strokeWidth, background.strokeWidth);
            background.circle = typedArray.getBoolean(R.styleable.BackgroundRelativeLayout_circle, background.circle);
            background.fullRadius = typedArray.getBoolean(R.styleable.BackgroundRelativeLayout_fullRadius, background.fullRadius);
            background.radius = typedArray.getDimension(R.styleable.BackgroundRelativeLayout_radius, background.radius);
            // The four per-corner radii are read next to the single radius above; all are stored
            // as given.
            background.topLeftRadius = typedArray.getDimension(R.styleable.BackgroundRelativeLayout_topLeftRadius, background.topLeftRadius);
            background.topRightRadius = typedArray.getDimension(R.styleable.BackgroundRelativeLayout_topRightRadius, background.topRightRadius);
            background.bottomLeftRadius = typedArray.getDimension(R.styleable.BackgroundRelativeLayout_bottomLeftRadius, background.bottomLeftRadius);
            background.bottomRightRadius = typedArray.getDimension(R.styleable.BackgroundRelativeLayout_bottomRightRadius, background.bottomRightRadius);
            background.gradientOrientation = typedArray.getInt(R.styleable.BackgroundRelativeLayout_gradientOrientation, background.gradientOrientation);

            //两组渐变颜色 上 中 下，-999 表示未设置
            int top1 = typedArray.getColor(R.styleable.BackgroundRelativeLayout_top1, -999);
            int top2 = typedArray.getColor(R.styleable.BackgroundRelativeLayout_top2, -999);
            int centre1 = typedArray.getColor(R.styleable.BackgroundRelativeLayout_centre1, -999);
            int centre2 = typedArray.getColor(R.styleable.BackgroundRelativeLayout_centre2, -999);
            int bottom1 = typedArray.getColor(R.styleable.BackgroundRelativeLayout_bottom1, -999);
            int bottom2 = typedArray.getColor(R.styleable.BackgroundRelativeLayout_bottom2, -999);
            // Builds gradientColors from group 1 in top, centre, bottom order, leaving out unset
            // entries: with all three set it is [top1, centre1, bottom1], with only bottom1 set it
            // is [bottom1]. With none set, gradientColors is not assigned.
            List<Integer> colorList = new ArrayList<>();
            if (top1 != -999) {
                colorList.add(top1);
            }
            if (centre1 != -999) {
                colorList.add(centre1);
            }
            if (bottom1 != -999) {
                colorList.add(bottom1);
            }
            if (colorList.size() > 0) {
                // Sized to the number of colors collected, never left with empty slots.
                background.gradientColors = new int[colorList.size()];
                for (int i = 0; i < colorList.size(); i++) {
                    int c = colorList.get(i);
                    background.gradientColors[i] = c;
                }
            }
            // Reused after clearing for group 2, whose colors go into pressedGradientColors the
            // same way.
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

            // Recycled once every attribute has been read; the array must not be touched after
            // this.
            typedArray.recycle();
            // Last step, so applyTo runs with all fields already set.
            background.applyTo(this);
        }
    }

    /**
     * Gives callers the instance built by init, which is null when there were no attributes.
     */
    public CornerBackground getBackgroundView() {
        return background;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skipped with no CornerBackground; otherwise it receives this view plus the new width and
        // height.
        if (background != null)
            background.onSizeChanged(this, w, h);
    }
}
