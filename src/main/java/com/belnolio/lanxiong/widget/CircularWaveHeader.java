/*
 * Draws the MultiWaveHeader waves clipped to a circle centred in the view.
 */
package com.belnolio.lanxiong.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.scwang.wave.MultiWaveHeader;

public class CircularWaveHeader extends MultiWaveHeader {
    public Path path;
    public CircularWaveHeader(Context context) {
        super(context);
        initPath();
    }

    public CircularWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPath();
    }

    public CircularWaveHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPath();
    }

    public final void initPath() {
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The radius is half the shorter side, so a 300 by 200 view clips to a circle of radius
        // 100 at (150, 100).
        int radius = Math.min(width / 2, height / 2);
        int centerX = width / 2;
        int centerY = height / 2;

        // The reused path must be reset before adding the circle, and the clip must be set before
        // super.onDraw so the waves land only inside it.
        path.reset();
        path.addCircle(centerX, centerY, radius, Path.Direction.CW);
        canvas.clipPath(path);

        // 绘制波浪效果
        super.onDraw(canvas);
    }
}
