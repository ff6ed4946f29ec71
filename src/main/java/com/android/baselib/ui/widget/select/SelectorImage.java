/*
 * Builds an ImageView whose foreground image and background each switch between a normal and a
 * selected drawable. Both are held in StateListDrawable instances, and selectedMode decides which
 * view states count as selected: only state_selected when true, or any of focused, selected and
 * pressed when false. The constructors that take attributes call init, which reads selectedMode
 * before building both drawables from layout attributes. The set methods can later rebuild either
 * one from resource ids or drawables, using the selectedMode value current at that call.
 */
package com.android.baselib.ui.widget.select;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.android.baselib.R;

public class SelectorImage extends AppCompatImageView {
    /**
     * Replaced on each set call that gets past its empty check, and null until one runs.
     */
    public StateListDrawable backgroundDrawable;
    public StateListDrawable imageDrawable;
    /**
     * Read only while a drawable list is built, so changing it later has no effect until a set
     * method is called again.
     */
    public boolean selectedMode;

    public SelectorImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 设置背景图片
     *
     * @param normalRes   常态背景图片资源id
     * @param selectedRes 选中时的图片资源id
     */
    public void setBackgroundRes(int normalRes, int selectedRes) {
        // A zero id on only one side reaches loadDrawable, which leaves that state without a
        // drawable.
        if (normalRes == 0 && selectedRes == 0) {
            return;
        }
        // A new list is built on each call, so entries from an earlier call never carry over.
        backgroundDrawable = new ImageStateDrawable();
        // StateListDrawable shows the first entry whose state spec matches, so order matters.
        // These two entries cover every state: not selected gives the normal drawable, and
        // selected gives the other one.
        if (this.selectedMode) {
            backgroundDrawable.addState(
                    new int[]{
                            -android.R.attr.state_selected
                    },
                    loadDrawable(normalRes)
            );
            backgroundDrawable.addState(
                    new int[]{
                            android.R.attr.state_selected
                    },
                    loadDrawable(selectedRes)
            );
        } else {
            // The first entry needs the view to be neither focused, selected nor pressed. Any one
            // of those fails it and falls through to one of the next three, which all show the
            // selected drawable. For example, a view that is pressed but not focused or selected
            // fails the first three entries and matches the pressed one.
            backgroundDrawable.addState(
                    new int[]{
                            -android.R.attr.state_focused,
                            -android.R.attr.state_selected,
                            -android.R.attr.state_pressed
                    },
                    loadDrawable(normalRes)
            );
            backgroundDrawable.addState(
                    new int[]{android.R.attr.state_focused},
                    loadDrawable(selectedRes)
            );
            backgroundDrawable.addState(
                    new int[]{android.R.attr.state_selected},
                    loadDrawable(selectedRes)
            );
            backgroundDrawable.addState(
                    new int[]{android.R.attr.state_pressed},
                    loadDrawable(selectedRes)
            );
        }
        // Once set as the background, the list follows the view's drawable state.
        setBackground(backgroundDrawable);
    }

    /**
     * 设置背景drawable
     *
     * @param normalDrawable
     * @param selectedDrawable
     */
    public void setBackgroundDrawables(Drawable normalDrawable, Drawable selectedDrawable) {
        // Returns without touching the current background when both are null; if only one is null,
        // the list is still built with null passed for that state.
        if (normalDrawable == null && selectedDrawable == null) {
            return;
        }
        backgroundDrawable = new ImageStateDrawable();
        if (this.selectedMode) {
            backgroundDrawable.addState(
                    new int[]{
                            -android.R.attr.state_selected
                    },
                    normalDrawable
            );
            backgroundDrawable.addState(
                    new int[]{
                            android.R.attr.state_selected
                    },
                    selectedDrawable
            );
        } else {
            // Unlike setBackgroundRes, the same selectedDrawable instance is used for all three
            // selected entries.
            backgroundDrawable.addState(
                    new int[]{
                            -android.R.attr.state_focused,
                            -android.R.attr.state_selected,
                            -android.R.attr.state_pressed
                    },
                    normalDrawable
            );
            backgroundDrawable.addState(
                    new int[]{android.R.attr.state_focused},
                    selectedDrawable
            );
            backgroundDrawable.addState(
                    new int[]{android.R.attr.state_selected},
                    selectedDrawable
            );
            backgroundDrawable.addState(
                    new int[]{android.R.attr.state_pressed},
                    selectedDrawable
            );
        }
        setBackground(backgroundDrawable);

    }

    /**
     * 设置前景图片
     *
     * @param normalRes   常态前景图片资源id
     * @param selectedRes 选中时的图片资源id
     */
    public void setImageRes(int normalRes, int selectedRes) {
        // When both ids are zero the current image is kept; a single zero passes null for that
        // state through loadDrawable.
        if (normalRes == 0 && selectedRes == 0) {
            return;
        }
        imageDrawable = new ImageStateDrawable();
        // Same state layout as setBackgroundRes, but the list goes to the foreground through
        // setImageDrawable.
        if (this.selectedMode) {
            imageDrawable.addState(
                    new int[]{
                            -android.R.attr.state_selected
                    },
                    loadDrawable(normalRes)
            );
            imageDrawable.addState(
                    new int[]{
                            android.R.attr.state_selected
                    },
                    loadDrawable(selectedRes)
            );
        } else {
            imageDrawable.addState(
                    new int[]{
                            -android.R.attr.state_focused,
                            -android.R.attr.state_selected,
                            -android.R.attr.state_pressed
                    },
                    loadDrawable(normalRes)
            );
            imageDrawable.addState(
                    new int[]{android.R.attr.state_focused},
                    loadDrawable(selectedRes)
            );
            imageDrawable.addState(
                    new int[]{android.R.attr.state_selected},
                    loadDrawable(selectedRes)
            );
            imageDrawable.addState(
                    new int[]{android.R.attr.state_pressed},
                    loadDrawable(selectedRes)
            );
        }
        setImageDrawable(imageDrawable);

    }

    /**
     * 设置前景drawable
     *
     * @param normalDrawable
     * @param selectedDrawable
     */
    public void setImageDrawables(Drawable normalDrawable, Drawable selectedDrawable) {
        // Returns without touching the current image when both are null.
        if (normalDrawable == null && selectedDrawable == null) {
            return;
        }
        imageDrawable = new ImageStateDrawable();
        if (selectedMode) {
            imageDrawable.addState(
                    new int[]{
                            -android.R.attr.state_selected
                    },
                    normalDrawable
            );
            imageDrawable.addState(
                    new int[]{
                            android.R.attr.state_selected
                    },
                    selectedDrawable
            );
        } else {
            imageDrawable.addState(
                    new int[]{
                            -android.R.attr.state_focused,
                            -android.R.attr.state_selected,
                            -android.R.attr.state_pressed
                    },
                    normalDrawable
            );
            imageDrawable.addState(
                    new int[]{android.R.attr.state_focused},
                    selectedDrawable
            );
            imageDrawable.addState(
                    new int[]{android.R.attr.state_selected},
                    selectedDrawable
            );
            imageDrawable.addState(
                    new int[]{android.R.attr.state_pressed},
                    selectedDrawable
            );
        }
        setImageDrawable(imageDrawable);
    }

    /**
     * selectedMode is read before the two set calls because each one builds its state list from
     * the value at call time; reading it afterwards would use the default false. When attrs is
     * null, nothing is read or built.
     */
    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelectorImage);

            Drawable backgroundNormal = ta.getDrawable(R.styleable.SelectorImage_backgroundNormal);

            Drawable backgroundSelected = ta.getDrawable(R.styleable.SelectorImage_backgroundSelected);

            Drawable imageNormal = ta.getDrawable(R.styleable.SelectorImage_imageNormal);

            Drawable imageSelected = ta.getDrawable(R.styleable.SelectorImage_imageSelected);

            this.selectedMode = ta.getBoolean(R.styleable.SelectorImage_selectedMode, this.selectedMode);

            // Any drawable missing from the layout comes back null, and a pair of nulls leaves
            // that layer as it is.
            setImageDrawables(imageNormal, imageSelected);
            setBackgroundDrawables(backgroundNormal, backgroundSelected);

            // Recycled only after the drawables have been taken from the array and handed on.
            ta.recycle();
        }

    }

    public SelectorImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Does not call init, so selectedMode stays false and no state drawables exist until a set
     * method is called.
     */
    public SelectorImage(Context context) {
        super(context);
    }

    /**
     * resId must be a valid drawable id, or zero for no drawable; resources are resolved without a theme.
     */
    public final Drawable loadDrawable(int resId) {
        if (resId == 0) {
            return null;
        }
        return ResourcesCompat.getDrawable(this.getResources(), resId, null);
    }

    /**
     * Static, so it holds no reference to the view. Its onStateChange returns the
     * StateListDrawable result unchanged.
     */
    public static class ImageStateDrawable extends StateListDrawable {
        @Override
        public boolean onStateChange(int[] stateSet) {
            boolean isChange = super.onStateChange(stateSet);
            if (isChange) {
                for (int state : stateSet) {
                    if (state == android.R.attr.state_pressed) {
                        break;
                    }
                }
            }
            return isChange;
        }
    }
}
