/*
 * Extends BackgroundTextView with separate text size, color and style for a normal and a selected
 * state. Attributes are read after the parent constructor has built its CornerBackground. If at
 * least one of the six is set, a listener is registered on that background, and each selection
 * change then switches between applySelectedStyle and applyNormalStyle. Fields left at -999 are
 * skipped, so only the properties named in the layout are ever changed.
 */
package com.android.baselib.ui.widget.conner;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.android.baselib.R;

import corner.CornerBackground;

public class TipView extends BackgroundTextView {
    /**
     * Marks a property the layout did not set; all six state fields start with it.
     */
    public final int unsetValue = -999;
    public int normalStyle = unsetValue;
    public int selectedStyle = unsetValue;
    public float normalTextSize = unsetValue;
    public float selectedTextSize = unsetValue;
    public int normalTextColor = unsetValue;
    public int selectedTextColor = unsetValue;

    /**
     * Must run after the parent constructor, because getBackgroundView returns non-null only after
     * initAttributes has created the background.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TipView);
            this.normalStyle = ta.getInt(R.styleable.TipView_normalStyle, this.normalStyle);
            this.selectedStyle = ta.getInt(R.styleable.TipView_selectedStyle, this.selectedStyle);

            // getDimension returns pixels, which is why the apply methods pass COMPLEX_UNIT_PX.
            this.normalTextSize = ta.getDimension(R.styleable.TipView_normalTextSize, this.normalTextSize);
            this.selectedTextSize = ta.getDimension(R.styleable.TipView_selectedTextSize, this.selectedTextSize);

            this.normalTextColor = ta.getColor(R.styleable.TipView_normalTextColor, this.normalTextColor);
            this.selectedTextColor = ta.getColor(R.styleable.TipView_selectedTextColor, this.selectedTextColor);
            ta.recycle();
        }

        // With null attrs every field is still -999, so no listener is installed and the view
        // behaves like its parent.
        if (normalStyle != unsetValue || this.selectedStyle != unsetValue || normalTextSize != unsetValue || selectedTextSize != unsetValue || normalTextColor != unsetValue || selectedTextColor != unsetValue) {
            CornerBackground background = this.getBackgroundView();
            if (background != null) {

                background.setOnSelectedListener(isSelected -> applyState(isSelected));
            }
        }

    }

    /**
     * The Boolean is unboxed here, so a null argument would throw a NullPointerException.
     */
    private void applyState(Boolean isSelected) {
        if (isSelected) {
            applySelectedStyle();
        } else {
            applyNormalStyle();
        }
    }

    public final void applyNormalStyle() {
        if (normalTextSize != unsetValue) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
        }
        if (normalTextColor != unsetValue) {
            setTextColor(normalTextColor);
        }
        // Style 0 clears both bold and skew, while 1 only turns bold on and 2 only adds a -0.5
        // skew. Moving from 1 to 2 therefore leaves the text bold and skewed, and any other value
        // changes nothing.
        if (normalStyle != unsetValue) {
            TextPaint paint = getPaint();
            if (this.normalStyle == 0) {
                paint.setFakeBoldText(false);
                paint.setTextSkewX(0);
            } else if (this.normalStyle == 1) {
                paint.setFakeBoldText(true);
            } else if (this.normalStyle == 2) {
                paint.setTextSkewX(-0.5f);
            }
        }
    }

    /**
     * Mirrors applyNormalStyle, using the selected fields and the same style numbering.
     */
    public final void applySelectedStyle() {
        if (selectedTextSize != unsetValue) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
        }
        if (selectedTextColor != unsetValue) {
            setTextColor(selectedTextColor);
        }
        if (selectedStyle != unsetValue) {
            TextPaint paint = getPaint();
            if (this.selectedStyle == 0) {
                paint.setFakeBoldText(false);
                paint.setTextSkewX(0);
            } else if (this.selectedStyle == 1) {
                paint.setFakeBoldText(true);
            } else if (this.selectedStyle == 2) {
                paint.setTextSkewX(-0.5f);
            }
        }
    }

    /**
     * attrs is null, so no listener is registered and the text never changes with selection.
     */
    public TipView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public TipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }
}
