/*
 * Draws nested filled rounded rectangles on top of a text view to form an edge shadow. init reads
 * the look from XML attributes into one shared paint. onSizeChanged stores the size. onDraw steps
 * inward from the outer edge by shadowStep until shadowSize is used up, so inner rects pile over
 * outer ones.
 */
package com.android.baselib.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.android.baselib.R;

public class Shadow extends AppCompatTextView {

    /**
     * Created once in init with shadowColor and reused by every onDraw pass.
     */
    public Paint paint;
    public RectF rect;
    //边框阴影颜色
    public int shadowColor = Color.parseColor("#01000000");
    //阴影宽度
    public float shadowSize = 30;
    //阴影阶梯值
    public float shadowStep = 2;
    //是否圆形
    public boolean circle;
    //绘制全圆
    public boolean fullRadius;
    //圆角
    public float radius;
    /**
     * Set only by onSizeChanged; until the first layout height is 0 and onDraw stops right after
     * super.
     */
    public int width;
    public int height;

    public Shadow(Context context) {
        super(context);
        init(context, null);
    }

    public Shadow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Shadow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Attributes left out keep the field defaults above; getDimension gives pixels, so the
     * defaults 30 and 2 act as raw pixels too.
     */
    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Shadow);
            shadowColor = typedArray.getColor(R.styleable.Shadow_shadowColor, shadowColor);
            shadowSize = typedArray.getDimension(R.styleable.Shadow_shadowSize, shadowSize);
            shadowStep = typedArray.getDimension(R.styleable.Shadow_shadowStep, shadowStep);
            circle = typedArray.getBoolean(R.styleable.Shadow_circle, circle);
            fullRadius = typedArray.getBoolean(R.styleable.Shadow_fullRadius, fullRadius);
            radius = typedArray.getDimension(R.styleable.Shadow_radius, radius);
            typedArray.recycle();
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(shadowColor);
        rect = new RectF();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super draws the text first, so the rects below are painted over it.
        super.onDraw(canvas);
        if (height <= 0)
            return;
        //画外边框
        for (int i = height; i > height - shadowSize; i = (int) Math.floor(i - shadowStep)) {
            // i drops by shadowStep and is floored each turn: height 100, size 30, step 2 gives i
            // = 100, 98 … 72, fifteen rects; a step of 2.5 floors 97.5 to 97 and then 94, an
            // effective step of 3. Values of i at or below 0 draw nothing.
            if (i > 0) {
                int distance = height - i;
                rect.left = distance;
                rect.right = width - distance;
                rect.top = distance;
                rect.bottom = height - distance;

                // fullRadius beats circle: it uses i / 2, circle uses half the inset rect's width,
                // otherwise the fixed radius attribute is used.
                float radius_ = (fullRadius) ? i / 2f : (circle) ? (width - distance * 2) / 2f : radius;
                canvas.drawRoundRect(rect, radius_, radius_, paint);
            }
        }
    }
}
