/*
 * Draws one straight line, dashed by default, through the middle of the view, either horizontally
 * or vertically. The constructor reads the dash length, gap, stroke width, color and orientation
 * from XML attributes and builds one Paint from them. onDraw then uses that Paint on every frame.
 */
package com.belnolio.lanxiong.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.belnolio.lanxiong.R;

/**
 * 虚线，实线
 */
public class DividerView extends View {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /**
     * Read once from the lineOrientation attribute; 0 (HORIZONTAL) draws across the view, and any
     * other value takes the vertical branch in onDraw.
     */
    public final int orientation;
    public final Paint paint;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0);
        final int dashWidth;
        final int dashSpacing;
        final int strokeWidth;
        final int lineColor;
        // The values are copied into locals inside try because the TypedArray is recycled in
        // finally, even when reading an attribute throws.
        try {
            dashWidth = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashWidth, 5);
            dashSpacing = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashSpacing, 5);
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.DividerView_lineStrokeWidth, 3);
            lineColor = typedArray.getColor(R.styleable.DividerView_lineColor, Color.BLACK);
            orientation = typedArray.getInt(R.styleable.DividerView_lineOrientation, 0);
        } finally {
            typedArray.recycle();
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // The intervals alternate between on and off: with the defaults, 5 px of line, then 5 px
        // of gap, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashSpacing}, 0));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (orientation == HORIZONTAL) {
            // The stroke is centered on y, so a 3 px line spans y-1.5 to y+1.5 inside the view.
            float y = 0.5f * getHeight();
            canvas.drawLine(0, y, getWidth(), y, paint);
        } else {    // 垂直方向
            float x = 0.5f * getWidth();
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
    }

    public void setBgColor(@NonNull int color) {
        // Recolors the drawn line; invalidate() schedules onDraw so the new color appears.
        paint.setColor(color);
        invalidate();
    }
}
