/*
 * Builds a TextView whose background, text size, color, style and, optionally, text follow a
 * selected or normal state. A TextStateDrawable is set as the background. When the view's drawable
 * state changes, it decides whether the view counts as selected and calls applySelectedState or
 * applyNormalState before choosing its own drawable entry. The constructors that take attributes
 * read them and then apply the normal state once. selectedMode decides which states count: only
 * state_selected when true, pressed or selected when false.
 */
package com.android.baselib.ui.widget.select;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.android.baselib.R;

public class SelectorTextView extends AppCompatTextView {
    /**
     * -1 means no style change; the values 0, 1 and 2 are handled in the apply methods.
     */
    public int normalStyle = -1;
    public int selectedStyle = -1;
    /**
     * -1 means the current text size is kept.
     */
    public float normalTextSize = -1;
    public float selectedTextSize = -1;
    /**
     * Colors default to black and are always applied, so an unset color still turns the text black
     * on each state change.
     */
    public int normalTextColor = Color.BLACK;
    public int selectedTextColor = Color.BLACK;
    public boolean selectedMode;
    /**
     * If this is null at the first selection, it is filled from the text shown at that moment so
     * the normal text can be restored later.
     */
    public String normalText;
    public String selectedText;
    /**
     * An inner-class instance, so it reads this view's selectedMode and calls its apply methods.
     * It is created by this initializer and replaced by each background set call.
     */
    public StateListDrawable stateDrawable = new TextStateDrawable();

    public SelectorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Runs after the superclass constructor, by which time the field defaults and stateDrawable
     * already exist.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelectorTextView);
            normalStyle = ta.getInt(R.styleable.SelectorTextView_normalStyle, normalStyle);
            selectedStyle = ta.getInt(R.styleable.SelectorTextView_selectedStyle, selectedStyle);

            normalTextSize = ta.getDimension(R.styleable.SelectorTextView_normalTextSize, normalTextSize);
            selectedTextSize = ta.getDimension(R.styleable.SelectorTextView_selectedTextSize, selectedTextSize);

            normalTextColor = ta.getColor(R.styleable.SelectorTextView_normalTextColor, normalTextColor);
            selectedTextColor = ta.getColor(R.styleable.SelectorTextView_selectedTextColor, selectedTextColor);

            normalText = ta.getString(R.styleable.SelectorTextView_normalText);
            selectedText = ta.getString(R.styleable.SelectorTextView_selectedText);

            // Read before setBackgroundDrawables so that the state list is laid out for the
            // layout's mode.
            selectedMode = ta.getBoolean(R.styleable.SelectorTextView_selectedMode, selectedMode);
            Drawable backgroundNormal = ta.getDrawable(R.styleable.SelectorTextView_backgroundNormal);
            Drawable backgroundSelected = ta.getDrawable(R.styleable.SelectorTextView_backgroundSelected);

            // Unlike SelectorImage, this always builds a new background, even when both drawables
            // are null.
            setBackgroundDrawables(backgroundNormal, backgroundSelected);


            ta.recycle();
        }
        // Also runs when attrs is null, which turns the text black and leaves its size and style
        // as they are.
        applyNormalState();
    }

    public final void applyNormalState() {
        // The size is given in pixels because getDimension returned pixels.
        if (normalTextSize != -1) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
        }
        setTextColor(normalTextColor);
        TextPaint paint = getPaint();
        // Style 1 only adds bold and 2 only adds skew; only 0 clears both.
        if (this.normalStyle == 0) {
            paint.setFakeBoldText(false);
            paint.setTextSkewX(0);
        } else if (this.normalStyle == 1) {
            paint.setFakeBoldText(true);
        } else if (this.normalStyle == 2) {
            paint.setTextSkewX(-0.5f);
        }
        // The normal text is restored only when a selected text and a normal text exist; otherwise
        // the text is left alone.
        if (selectedText != null && normalText != null) {
            setText(normalText);
        }
    }

    public final void applySelectedState() {
        if (selectedTextSize != -1) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
        }
        setTextColor(selectedTextColor);
        TextPaint paint = getPaint();
        if (this.selectedStyle == 0) {
            paint.setFakeBoldText(false);
            paint.setTextSkewX(0);
        } else if (this.selectedStyle == 1) {
            paint.setFakeBoldText(true);
        } else if (this.selectedStyle == 2) {
            paint.setTextSkewX(-0.5f);
        }
        // The current text is saved as normalText at the first selection when none was given. For
        // example, with a label shown and only selectedText set, selecting swaps in selectedText
        // and deselecting restores the label.
        if (selectedText != null) {
            if (this.normalText == null) {
                this.normalText = getText().toString();
            }
            setText(selectedText);
        }
    }

    /**
     * 设置背景图片
     *
     * @param normalRes   常态背景图片资源id
     * @param selectedRes 选中时的图片资源id
     */
    public void setBackgroundRes(int normalRes, int selectedRes) {
        // When both ids are zero the current background is kept; otherwise a new list replaces it.
        if (normalRes == 0 && selectedRes == 0) {
            return;
        }
        stateDrawable = new TextStateDrawable();
        if (this.selectedMode) {
            stateDrawable.addState(
                    new int[]{
                            -android.R.attr.state_selected
                    },
                    loadDrawable(normalRes)
            );
            stateDrawable.addState(
                    new int[]{
                            android.R.attr.state_selected
                    },
                    loadDrawable(selectedRes)
            );
        } else {
            // As in SelectorImage, the first entry needs none of focused, selected or pressed, and
            // each of the following three shows the selected drawable.
            stateDrawable.addState(
                    new int[]{
                            -android.R.attr.state_focused,
                            -android.R.attr.state_selected,
                            -android.R.attr.state_pressed
                    },
                    loadDrawable(normalRes)
            );
            stateDrawable.addState(
                    new int[]{android.R.attr.state_focused},
                    loadDrawable(selectedRes)
            );
            stateDrawable.addState(
                    new int[]{android.R.attr.state_selected},
                    loadDrawable(selectedRes)
            );
            stateDrawable.addState(
                    new int[]{android.R.attr.state_pressed},
                    loadDrawable(selectedRes)
            );
        }

        setBackground(stateDrawable);
    }

    /**
     * 设置背景drawable
     *
     * @param normalDrawable
     * @param selectedDrawable
     */
    public void setBackgroundDrawables(Drawable normalDrawable, Drawable selectedDrawable) {
        // There is no null check, so a call with two nulls still replaces the background with a
        // new list.
        stateDrawable = new TextStateDrawable();
        if (this.selectedMode) {
            stateDrawable.addState(
                    new int[]{
                            -android.R.attr.state_selected
                    },
                    normalDrawable
            );
            stateDrawable.addState(
                    new int[]{
                            android.R.attr.state_selected
                    },
                    selectedDrawable
            );
        } else {
            stateDrawable.addState(
                    new int[]{
                            -android.R.attr.state_focused,
                            -android.R.attr.state_selected,
                            -android.R.attr.state_pressed
                    },
                    normalDrawable
            );
            stateDrawable.addState(
                    new int[]{android.R.attr.state_focused},
                    selectedDrawable
            );
            stateDrawable.addState(
                    new int[]{android.R.attr.state_selected},
                    selectedDrawable
            );
            stateDrawable.addState(
                    new int[]{android.R.attr.state_pressed},
                    selectedDrawable
            );
        }
        setBackground(stateDrawable);
    }


    public SelectorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Neither reads attributes nor applies the normal state; stateDrawable exists but is not set
     * as the background until a set method runs.
     */
    public SelectorTextView(Context context) {
        super(context);
    }

    /**
     * Zero gives null without a lookup, and resources are resolved without a theme.
     */
    public final Drawable loadDrawable(int resId) {
        if (resId == 0) {
            return null;
        }
        return ResourcesCompat.getDrawable(this.getResources(), resId, null);
    }

    public class TextStateDrawable extends StateListDrawable {
        @Override
        public boolean onStateChange(int[] stateSet) {
            // isPressed stands for the selected look: in selectedMode only state_selected counts,
            // otherwise pressed or selected. Outside selectedMode, focus alone shows the selected
            // background entry but keeps the normal text styling.
            boolean isPressed = false;
            for (int state : stateSet) {
                if (selectedMode) {
                    if (state == android.R.attr.state_selected) {
                        isPressed = true;
                        break;
                    }
                } else {
                    if (state == android.R.attr.state_pressed || state == android.R.attr.state_selected) {
                        isPressed = true;
                        break;
                    }
                }
            }
            // Text styling is applied on every call, even when the state change does not alter the
            // chosen entry, and always before the parent picks the drawable.
            if (isPressed) {
                applySelectedState();
            } else {
                applyNormalState();
            }
            // Returns whether the parent switched to a different entry.
            return super.onStateChange(stateSet);
        }
    }
}
