/*
 * A button whose background is a CornerBackground set up from XML attributes. With attributes,
 * init copies colors, stroke, corner radii, gradient orientation and two optional gradient groups
 * onto a new CornerBackground, then calls applyTo with this button. After that, every size change
 * is passed on to it. Built from code with only a Context, no CornerBackground is made and the
 * background is left alone.
 */
package com.android.baselib.ui.widget.conner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.android.baselib.R;

import java.util.ArrayList;
import java.util.List;

import corner.CornerBackground;

public class BackgroundButton extends AppCompatButton {
    /**
     * Stays null when the view was built without attributes, so onSizeChanged checks it and
     * getBackgroundView can return null.
     */
    public CornerBackground background;

    public BackgroundButton(Context context) {
        super(context);
        init(context, null);
    }

    public BackgroundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BackgroundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Each read falls back to the value the fresh CornerBackground already holds, so an attribute
     * left out of the layout keeps that default rather than turning into zero.
     */
    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BackgroundButton);
            background = new CornerBackground();
            background.backgroundColor = typedArray.getColor(R.styleable.BackgroundButton_backgroundColor, background.backgroundColor);
            background.pressedColor = typedArray.getColor(R.styleable.BackgroundButton_pressedColor, background.pressedColor);
            background.strokeColor = typedArray.getColor(R.styleable.BackgroundButton_strokeColor, background.strokeColor);
            background.strokePressedColor = typedArray.getColor(R.styleable.BackgroundButton_strokePressedColor, background.strokePressedColor);
            background.strokeWidth = typedArray.getDimension(R.styleable.BackgroundButton_strokeWidth, background.strokeWidth);
            background.circle = typedArray.getBoolean(R.styleable.BackgroundButton_circle, background.circle);
            background.fullRadius = typedArray.getBoolean(R.styleable.BackgroundButton_fullRadius, background.fullRadius);
            background.radius = typedArray.getDimension(R.styleable.BackgroundButton_radius, background.radius);
            background.topLeftRadius = typedArray.getDimension(R.styleable.BackgroundButton_topLeftRadius, background.topLeftRadius);
            background.topRightRadius = typedArray.getDimension(R.styleable.BackgroundButton_topRightRadius, background.topRightRadius);
            background.bottomLeftRadius = typedArray.getDimension(R.styleable.BackgroundButton_bottomLeftRadius, background.bottomLeftRadius);
            background.bottomRightRadius = typedArray.getDimension(R.styleable.BackgroundButton_bottomRightRadius, background.bottomRightRadius);
            background.gradientOrientation = typedArray.getInt(R.styleable.BackgroundButton_gradientOrientation, background.gradientOrientation);

            //两组渐变颜色 上 中 下，-999 表示未设置
            int top1 = typedArray.getColor(R.styleable.BackgroundButton_top1, -999);
            int top2 = typedArray.getColor(R.styleable.BackgroundButton_top2, -999);
            int centre1 = typedArray.getColor(R.styleable.BackgroundButton_centre1, -999);
            int centre2 = typedArray.getColor(R.styleable.BackgroundButton_centre2, -999);
            int bottom1 = typedArray.getColor(R.styleable.BackgroundButton_bottom1, -999);
            int bottom2 = typedArray.getColor(R.styleable.BackgroundButton_bottom2, -999);
            // Builds the normal gradient from the first group in top, centre, bottom order,
            // skipping unset slots: with top1 and bottom1 set and centre1 missing, the array is
            // [top1, bottom1]. With none of the three set, gradientColors is not assigned.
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
                background.gradientColors = new int[colorList.size()];
                for (int i = 0; i < colorList.size(); i++) {
                    int c = colorList.get(i);
                    background.gradientColors[i] = c;
                }
            }
            // The same list is emptied and reused for the second group, which fills
            // pressedGradientColors by the same rules.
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

            // Recycled only after the last read, since a TypedArray must not be used once it is
            // recycled.
            typedArray.recycle();
            // Called last so that CornerBackground sees every field set above.
            background.applyTo(this);
        }
    }

    /**
     * Returns the same instance init built, so callers can reach it later; null when there were no
     * attributes.
     */
    public CornerBackground getBackgroundView() {
        return background;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Passes this view and its new width and height on after super has taken the new size.
        if (background != null)
            background.onSizeChanged(this, w, h);
    }
}
