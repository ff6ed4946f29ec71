/*
 * Builds a two-state StateListDrawable from rounded, optionally stroked and gradient
 * GradientDrawables and sets it as a view's background. applyTo and bind both go through build and
 * differ only in the selectedMode flag. That flag picks the colour set, the uniform radius field
 * and the state, pressed or selected, that shows the active shape. onSizeChanged stores the size
 * and rebuilds in whatever mode the last applyTo or bind set, so a full-radius shape only takes
 * effect once a size has arrived. In selected mode the drawable itself reports selection changes
 * to the listener.
 */
package corner;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Rounded, stroked, optionally gradient background built from a view's XML attributes. Views that
 * call applyTo get a pressed state (pressedColor, strokePressedColor, pressedGradientColors);
 * views that call bind get a selected state (selectedSolidColor, selectedStrokeColor,
 * selectedGradientColors). A colour left at 0 falls back to the normal one.
 */
public class CornerBackground {
    // applyTo (pressed) attributes
    public int backgroundColor = Color.TRANSPARENT;
    /**
     * 0 means unset here: build then draws the pressed shape in backgroundColor, and
     * strokePressedColor falls back to strokeColor the same way.
     */
    public int pressedColor = 0;
    public int strokePressedColor = 0;
    /**
     * Used only in pressed mode, as cornerRadius is only in selected mode, and ignored whenever
     * circle, a known full radius or any per-corner radius applies.
     */
    public float radius = 0f;
    public int[] pressedGradientColors;

    // bind (selected) attributes
    public int solidColor = Color.TRANSPARENT;
    public int selectedSolidColor = 0;
    public int selectedStrokeColor = 0;
    public float cornerRadius = 0f;
    public int[] selectedGradientColors;

    // shared attributes
    public boolean circle = false;
    public boolean fullRadius = false;
    public int strokeColor = Color.TRANSPARENT;
    public float strokeWidth = 0f;
    public float topLeftRadius = 0f;
    public float topRightRadius = 0f;
    public float bottomLeftRadius = 0f;
    public float bottomRightRadius = 0f;
    /**
     * Taken after Math.abs and modulo the eight GradientDrawable orientations, so -9 becomes 9 % 8
     * = 1.
     */
    public int gradientOrientation = 0;
    public int[] gradientColors;

    private boolean selectedMode = false;
    /**
     * Both stay 0 until onSizeChanged runs, which keeps shape out of its full-radius branch.
     */
    private int width = 0;
    private int height = 0;
    private OnSelectedListener onSelectedListener;

    public interface OnSelectedListener {
        void onSelected(Boolean isSelected);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    /** Pressed-state background. */
    public void applyTo(View view) {
        selectedMode = false;
        view.setBackground(build());
    }

    /** Selected-state background; the listener hears every selection change. */
    public void bind(View view) {
        selectedMode = true;
        view.setBackground(build());
    }

    /** Full-radius and circle shapes depend on the size, so the drawable is rebuilt. */
    public void onSizeChanged(View view, int w, int h) {
        width = w;
        height = h;
        view.setBackground(build());
    }

    private Drawable build() {
        // Example in pressed mode: with pressedColor 0, strokePressedColor 0 and
        // pressedGradientColors null, the active shape matches the normal one, so pressing shows
        // no change.
        int normal = selectedMode ? solidColor : backgroundColor;
        int active = selectedMode ? selectedSolidColor : pressedColor;
        int activeStroke = selectedMode ? selectedStrokeColor : strokePressedColor;
        int[] activeGradient = selectedMode ? selectedGradientColors : pressedGradientColors;
        GradientDrawable normalShape = shape(normal, strokeColor, gradientColors);
        GradientDrawable activeShape = shape(active != 0 ? active : normal,
                activeStroke != 0 ? activeStroke : strokeColor,
                activeGradient != null ? activeGradient : gradientColors);
        int state = selectedMode ? android.R.attr.state_selected : android.R.attr.state_pressed;
        StateListDrawable drawable = new StateListDrawable() {
            // Starts null so the first state change always reaches the listener; after that only a
            // flip between selected and unselected does.
            private Boolean lastSelected;

            @Override
            protected boolean onStateChange(int[] stateSet) {
                // The superclass call is what switches the shown shape between active and normal,
                // so its result is passed on unchanged.
                boolean changed = super.onStateChange(stateSet);
                if (selectedMode && onSelectedListener != null) {
                    boolean selected = false;
                    for (int s : stateSet) {
                        if (s == android.R.attr.state_selected) {
                            selected = true;
                        }
                    }
                    if (lastSelected == null || lastSelected != selected) {
                        lastSelected = selected;
                        onSelectedListener.onSelected(selected);
                    }
                }
                return changed;
            }
        };
        // StateListDrawable uses the first entry whose states match, and the empty set matches
        // every state, so the active entry must be added before the catch-all.
        drawable.addState(new int[]{state}, activeShape);
        drawable.addState(new int[]{}, normalShape);
        return drawable;
    }

    private GradientDrawable shape(int color, int stroke, int[] gradient) {
        GradientDrawable shape = new GradientDrawable();
        // A gradient of two or more colours beats the solid colour; a one-entry array draws that
        // colour solid, and null or empty falls back to color.
        if (gradient != null && gradient.length > 1) {
            GradientDrawable.Orientation[] orientations = GradientDrawable.Orientation.values();
            shape.setOrientation(orientations[Math.abs(gradientOrientation) % orientations.length]);
            shape.setColors(gradient);
        } else if (gradient != null && gradient.length == 1) {
            shape.setColor(gradient[0]);
        } else {
            shape.setColor(color);
        }
        // Precedence is circle, then full radius once a height is known, then per-corner radii if
        // any is positive, else the mode's uniform radius. With width 300 and height 100, full
        // radius gives min/2 = 50.
        if (circle) {
            shape.setShape(GradientDrawable.OVAL);
        } else if (fullRadius && height > 0) {
            shape.setCornerRadius(Math.min(width, height) / 2f);
        } else if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            // GradientDrawable takes x and y radii in pairs, clockwise from top-left, so
            // bottom-right comes before bottom-left.
            shape.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        } else {
            shape.setCornerRadius(selectedMode ? cornerRadius : radius);
        }
        if (strokeWidth > 0) {
            // The width is truncated to whole pixels: 1.7 draws as 1, and anything below 1 as 0.
            shape.setStroke((int) strokeWidth, stroke);
        }
        return shape;
    }
}
