/*
 * Builds a TextView whose background is a CornerBackground configured from layout attributes. Each
 * constructor that receives an AttributeSet passes it to initAttributes. That method copies fill,
 * stroke, radius and gradient settings onto a new CornerBackground, binds it to this view, and
 * centers the text when gravity is still top-start. onSizeChanged then forwards each size change
 * to that background. The context-only constructor creates no background, so backgroundView stays
 * null and size changes are not forwarded.
 */
package com.android.baselib.ui.widget.conner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.baselib.R;

import java.util.ArrayList;
import java.util.List;

import corner.CornerBackground;

/**
 * 文本控件，背景由 CornerBackground 按布局属性绘制。
 */
public class BackgroundTextView extends AppCompatTextView {
    /**
     * Null until initAttributes runs with non-null attributes, so onSizeChanged and any subclass
     * that reads it must check for null first.
     */
    public CornerBackground backgroundView;

    public BackgroundTextView(Context context) {
        super(context);
        // attrs is null here, so initAttributes returns at once and no CornerBackground is
        // created.
        initAttributes(context, null);
    }

    /**
     * Each read passes the background's current value as the default, so an attribute left out of
     * the layout keeps CornerBackground's own starting value.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BackgroundTextView);
        backgroundView = new CornerBackground();
        backgroundView.solidColor = ta.getColor(R.styleable.BackgroundTextView_backgroundColor, backgroundView.solidColor);
        backgroundView.selectedSolidColor = ta.getColor(R.styleable.BackgroundTextView_pressedColor, backgroundView.selectedSolidColor);

        backgroundView.strokeColor = ta.getColor(R.styleable.BackgroundTextView_strokeColor, backgroundView.strokeColor);
        backgroundView.selectedStrokeColor = ta.getColor(R.styleable.BackgroundTextView_strokePressedColor, backgroundView.selectedStrokeColor);
        backgroundView.strokeWidth = ta.getDimension(R.styleable.BackgroundTextView_strokeWidth, backgroundView.strokeWidth);
        backgroundView.circle = ta.getBoolean(R.styleable.BackgroundTextView_circle, backgroundView.circle);
        backgroundView.fullRadius = ta.getBoolean(R.styleable.BackgroundTextView_fullRadius, backgroundView.fullRadius);
        backgroundView.cornerRadius = ta.getDimension(R.styleable.BackgroundTextView_radius, backgroundView.cornerRadius);
        backgroundView.topLeftRadius = ta.getDimension(R.styleable.BackgroundTextView_topLeftRadius, backgroundView.topLeftRadius);
        backgroundView.topRightRadius = ta.getDimension(R.styleable.BackgroundTextView_topRightRadius, backgroundView.topRightRadius);
        backgroundView.bottomLeftRadius = ta.getDimension(R.styleable.BackgroundTextView_bottomLeftRadius, backgroundView.bottomLeftRadius);
        backgroundView.bottomRightRadius = ta.getDimension(R.styleable.BackgroundTextView_bottomRightRadius, backgroundView.bottomRightRadius);

        backgroundView.gradientOrientation = ta.getInt(R.styleable.BackgroundTextView_gradientOrientation, backgroundView.gradientOrientation);

        // Going by the attributes read, top1, centre1 and bottom1 feed the normal gradient below,
        // and top2, centre2 and bottom2 feed the selected one.
        int startColor = ta.getColor(R.styleable.BackgroundTextView_top1, -999);
        int centerColor = ta.getColor(R.styleable.BackgroundTextView_top2, -999);

        int startColorNormal = ta.getColor(R.styleable.BackgroundTextView_centre1, -999);
        int startColorPressed = ta.getColor(R.styleable.BackgroundTextView_centre2, -999);
        int startColorSelected = ta.getColor(R.styleable.BackgroundTextView_bottom1, -999);
        int centerColorNormal = ta.getColor(R.styleable.BackgroundTextView_bottom2, -999);

        // -999 marks a gradient color that was not set
        List<Integer> colors = new ArrayList<>();
        // Colors keep top-to-bottom order and unset ones are dropped. For example, with top1 and
        // bottom1 set and centre1 unset, the result is the two-entry array {top1, bottom1}.
        if (startColor != -999) {
            colors.add(startColor);
        }
        if (startColorNormal != -999) {
            colors.add(startColorNormal);
        }
        if (startColorSelected != -999) {
            colors.add(startColorSelected);
        }

        // When none of the three is set, gradientColors is not assigned and keeps whatever value
        // CornerBackground starts with.
        if (colors.size() > 0) {
            backgroundView.gradientColors = new int[colors.size()];
            for (int i = 0; i < colors.size(); i++) {
                int color = colors.get(i);
                backgroundView.gradientColors[i] = color;
            }
        }
        // The same list is reused for the selected gradient, so it must be cleared first or the
        // normal colors would lead the selected array.
        colors.clear();
        if (centerColor != -999) {
            colors.add(centerColor);
        }
        if (startColorPressed != -999) {
            colors.add(startColorPressed);
        }
        if (centerColorNormal != -999) {
            colors.add(centerColorNormal);
        }

        if (colors.size() > 0) {
            backgroundView.selectedGradientColors = new int[colors.size()];
            for (int i = 0; i < colors.size(); i++) {
                int color = colors.get(i);
                backgroundView.selectedGradientColors[i] = color;
            }
        }
        // Recycled only after every attribute has been read, because the TypedArray must not be
        // used after this call.
        ta.recycle();

        // Called after every field is assigned, so none of the settings above are made after
        // binding.
        backgroundView.bind(this);
        // TOP|START is TextView's default gravity, so the text is centered when the layout set no
        // gravity; an explicit top-start gravity is centered too.
        int gravity = getGravity();
        if (gravity == (Gravity.TOP | Gravity.START)) {
            setGravity(Gravity.CENTER);
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (backgroundView != null) {
            backgroundView.onSizeChanged(this, w, h);
        }
    }

    public BackgroundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public BackgroundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Returns null when the view was built without attributes.
     */
    public CornerBackground getBackgroundView() {
        return backgroundView;
    }
}
