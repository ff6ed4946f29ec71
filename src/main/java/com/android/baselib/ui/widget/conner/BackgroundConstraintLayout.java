/*
 * A ConstraintLayout that draws its background through a CornerBackground filled in from XML
 * attributes. init copies fill and pressed colors, stroke, radii, gradient orientation and up to
 * two three-stop gradients onto a new CornerBackground. It then calls applyTo with this layout.
 * onSizeChanged keeps it told of each new size. Created with only a Context, the layout makes no
 * CornerBackground and its background is untouched.
 */
package com.android.baselib.ui.widget.conner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.baselib.R;

import java.util.ArrayList;
import java.util.List;

import corner.CornerBackground;

public class BackgroundConstraintLayout extends ConstraintLayout {
    /**
     * Null unless the view was inflated with attributes; both onSizeChanged and callers of
     * getBackgroundView must allow for that.
     */
    public CornerBackground background;

    public BackgroundConstraintLayout(Context context) {
        super(context);
        init(context, null);
    }

    public BackgroundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BackgroundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Does nothing when attrs is null. Otherwise every field is read with the CornerBackground's
     * current value as default, so only the attributes present in the layout change anything.
     */
    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BackgroundConstraintLayout);
            background = new CornerBackground();
            background.backgroundColor = typedArray.getColor(R.styleable.BackgroundConstraintLayout_backgroundColor, background.backgroundColor);
            background.pressedColor = typedArray.getColor(R.styleable.BackgroundConstraintLayout_pressedColor, background.pressedColor);
            // Normal and pressed stroke colors are stored separately, next to the fill and pressed
            // fill colors above.
            background.strokeColor = typedArray.getColor(R.styleable.BackgroundConstraintLayout_strokeColor, background.strokeColor);
            background.strokePressedColor = typedArray.getColor(R.styleable.BackgroundConstraintLayout_strokePressedColor, background.strokePressedColor);
            background.strokeWidth = typedArray.getDimension(R.styleable.BackgroundConstraintLayout_strokeWidth, background.strokeWidth);
            background.circle = typedArray.getBoolean(R.styleable.BackgroundConstraintLayout_circle, background.circle);
            background.fullRadius = typedArray.getBoolean(R.styleable.BackgroundConstraintLayout_fullRadius, background.fullRadius);
            background.radius = typedArray.getDimension(R.styleable.BackgroundConstraintLayout_radius, background.radius);
            background.topLeftRadius = typedArray.getDimension(R.styleable.BackgroundConstraintLayout_topLeftRadius, background.topLeftRadius);
            background.topRightRadius = typedArray.getDimension(R.styleable.BackgroundConstraintLayout_topRightRadius, background.topRightRadius);
            background.bottomLeftRadius = typedArray.getDimension(R.styleable.BackgroundConstraintLayout_bottomLeftRadius, background.bottomLeftRadius);
            background.bottomRightRadius = typedArray.getDimension(R.styleable.BackgroundConstraintLayout_bottomRightRadius, background.bottomRightRadius);
            // Read as a plain int and stored unchanged for CornerBackground to use.
            background.gradientOrientation = typedArray.getInt(R.styleable.BackgroundConstraintLayout_gradientOrientation, background.gradientOrientation);

            //两组渐变颜色 上 中 下，-999 表示未设置
            int top1 = typedArray.getColor(R.styleable.BackgroundConstraintLayout_top1, -999);
            int top2 = typedArray.getColor(R.styleable.BackgroundConstraintLayout_top2, -999);
            int centre1 = typedArray.getColor(R.styleable.BackgroundConstraintLayout_centre1, -999);
            int centre2 = typedArray.getColor(R.styleable.BackgroundConstraintLayout_centre2, -999);
            int bottom1 = typedArray.getColor(R.styleable.BackgroundConstraintLayout_bottom1, -999);
            int bottom2 = typedArray.getColor(R.styleable.BackgroundConstraintLayout_bottom2, -999);
            // Gathers the set colors of group 1 in top, centre, bottom order: with only centre1
            // and bottom1 given, gradientColors becomes [centre1, bottom1]. If all three are
            // unset, the list stays empty and gradientColors keeps its default.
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
                // Sized exactly to the colors found, so a single set color gives a one-element
                // array.
                background.gradientColors = new int[colorList.size()];
                for (int i = 0; i < colorList.size(); i++) {
                    int c = colorList.get(i);
                    background.gradientColors[i] = c;
                }
            }
            // Cleared so group 2 starts empty; it builds pressedGradientColors the same way.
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

            // Recycled only after every read; reading after this is not allowed.
            typedArray.recycle();
            // Runs after all fields are filled, so applyTo works from the complete set of values.
            background.applyTo(this);
        }
    }

    /**
     * Gives out the same CornerBackground instance, or null if none was built.
     */
    public CornerBackground getBackgroundView() {
        return background;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only forwards when a CornerBackground exists; it receives this view together with the
        // new width and height.
        if (background != null)
            background.onSizeChanged(this, w, h);
    }
}
