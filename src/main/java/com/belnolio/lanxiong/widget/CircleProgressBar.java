/*
 * Draws a circular progress ring, made of a full background circle and a coloured arc starting at
 * the top. The XML constructor reads colours, widths, text size and progress from the
 * CircleProgressBar styleable. initPaints then copies those values into the three Paint objects
 * and derives sweepAngle, so the fields must be set before it runs. onDraw only reads the paints
 * and sweepAngle, while setProgress animates sweepAngle and invalidates on each frame.
 */
package com.belnolio.lanxiong.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;

import com.belnolio.lanxiong.R;

/**
 * 圆形进度条
 *
 */
public class CircleProgressBar extends View {
    //圆弧扫过的角度
    public float sweepAngle;
    //画笔
    public Paint bgPaint = new Paint();
    public Paint progressPaint = new Paint();
    public Paint textPaint = new Paint();

    //默认的宽高 ，不能使用wrap_content的时候
    public int defaultWidth = 100;
    public int defaultHeight = 100;
    //默认半径
    public int defaultRadius = 50;

    //文字大小 颜色
    public int textColor;
    /**
     * Raw attribute value given to Paint.setTextSize, so it is in pixels.
     */
    public float textSize;
    //背景的颜色 宽度
    public int bgColor;
    public float bgStrokeWidth;

    //进度条的颜色 宽度
    public int progressColor;
    public float progressStrokeWidth;
    /**
     * Percentage from the progress attribute; only the XML constructor sets it, and setProgress
     * leaves it unchanged.
     */
    public int progress;

    /**
     * Here and in the three-argument constructor no attributes are read, so initPaints copies zero
     * (transparent) colours and zero widths.
     */
    public CircleProgressBar(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Paints keep copies of the values set here, so later changes to the colour or width fields
     * have no visible effect until initPaints runs again.
     */
    public final void initPaints() {
        //设置文字画笔
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);

        //设置背景画笔
        bgPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStrokeCap(Paint.Cap.ROUND); // 设置为圆角，改变的实质是CAP
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(bgColor);
        bgPaint.setStrokeWidth(bgStrokeWidth);

        //设置进度条画笔
        progressPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStrokeCap(Paint.Cap.ROUND); // 设置为圆角，改变的实质是CAP
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        // Integer multiply, then float divide: progress 25 gives 9000 / 100f = 90 degrees, and 100
        // gives a full circle.
        sweepAngle = progress * 360 / 100f;
    }

    //设置布局里面配置属性的 attrs
    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //获取属性配置
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        // Defaults apply when the layout omits an attribute: black text of size 80, a light grey
        // ring, a magenta arc, widths of 10 and progress 0.
        textColor = typedArray.getColor(R.styleable.CircleProgressBar_textColor, 0xFF000000);
        textSize = typedArray.getFloat(R.styleable.CircleProgressBar_textSize, 80);
        bgColor = typedArray.getColor(R.styleable.CircleProgressBar_bgColor, 0xFFCCCCCC);
        bgStrokeWidth = typedArray.getFloat(R.styleable.CircleProgressBar_bgStrokeWidth, 10);
        progressColor = typedArray.getColor(R.styleable.CircleProgressBar_progressColor, 0xFFFF00FF);
        progressStrokeWidth = typedArray.getFloat(R.styleable.CircleProgressBar_progressStrokeWidth, 10);
        progress = typedArray.getInt(R.styleable.CircleProgressBar_progress, 0);
        // Recycled before initPaints, because the values are already copied into fields.
        typedArray.recycle();

        initPaints();
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring is centred and inset by the background stroke width; for a 200 by 100 view with
        // width 10, the centre is (100, 50) and the radius is 40. The arc uses the same bounds and
        // starts at 270 degrees, which is the top since canvas angles run clockwise from three
        // o'clock, and it is drawn open without the centre.
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        //计算半径
        float radius = Math.min(centerX, centerY) - bgPaint.getStrokeWidth();
        //画背景圆环
        canvas.drawCircle(centerX, centerY, radius, bgPaint);
        //画圆弧
        canvas.drawArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius, 270, sweepAngle, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When both dimensions are AT_MOST, as with wrap_content, the view takes the 100 by 100
        // default; when neither is, super's measurement stands.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, defaultHeight);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, heightMeasureSpec);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthMeasureSpec, defaultHeight);
        }
    }

    // progress为百分比，动画从0扫到对应角度
    public void setProgress(int progress) {
        // Each call restarts from 0 and runs from 0 to 100 over 500 ms on an accelerating curve.
        ValueAnimator an = ValueAnimator.ofFloat(0, 100f);
        an.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Scales the animated fraction by the target angle: for progress 50, value 40
                // gives 40 / 100 * 360 * 50 / 100 = 72 degrees, and value 100 gives 180.
                float degree = value / 100f * 360 * (progress) / 100;
                sweepAngle = degree;
                // Invalidating on every frame makes onDraw pick up the new sweepAngle.
                invalidate();
            }
        });
        an.setDuration(500);
        an.setInterpolator(new AccelerateInterpolator());
        an.start();
    }

}
