/*
 * Draws its drawable center-cropped inside a circle. Each frame fills a circle in an offscreen
 * bitmap, draws the scaled image over it with SRC_IN so only pixels inside the circle remain, and
 * copies the bitmap to the screen. onSizeChanged creates that bitmap, so it must run before
 * onDraw.
 */
package com.android.baselib.ui.widget;

import utils.BitmapUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形View
 */

public class CircleImageView extends AppCompatImageView {

    public Paint bitmapPaint;
    public Paint bgPaint;
    public Bitmap buffer;
    public Canvas bufferCanvas;
    public int viewWidth;
    public int viewHeight;
    public Matrix matrix;

    public CircleImageView(Context context) {
        this(context,null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    public final void initPaints() {
        // 解决毛边的问题
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_IN keeps source pixels only where the destination already has alpha, which is the
        // circle painted with bgPaint.
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        matrix = new Matrix();
    }

    @Override
    public void onDraw(Canvas canvas) {
        /**
         * 圆形填充，添加到背景
         */
        int radius = Math.min(viewWidth, viewHeight) / 2;
        // The radius uses the shorter side; e.g. a 100x60 view gets a circle of radius 30 centered
        // at (50, 30).
        bufferCanvas.drawCircle(viewWidth / 2.0F, viewHeight / 2.0F, radius, bgPaint);

        //图片内容
        Drawable drawable = getDrawable();
        if (drawable != null) {
            Bitmap bitmap =BitmapUtils.drawableToBitmap(drawable);
            if (bitmap == null) return;

            matrix.reset();

            // Center-crop: the larger scale factor makes the image cover the whole view. For a
            // 50x50 bitmap in a 100x60 view, scale is max(2, 1.2) = 2, giving 100x100; the
            // translation is then (0, -20), trimming 20 px from the top and from the bottom.
            float scale = Math.max(viewWidth * 1.0F / bitmap.getWidth(), viewHeight * 1.0F / bitmap.getHeight());
            matrix.postScale(scale, scale);// 让图片缩放大于等于视图尺寸值

            float transX = viewWidth / 2.0F - bitmap.getWidth() * scale / 2.0F;
            float transY = viewHeight / 2.0F - bitmap.getHeight() * scale / 2.0F;
            matrix.postTranslate(transX, transY);// 使bitmap居中

            bufferCanvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }

        canvas.drawBitmap(buffer, 0, 0, null);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(buffer);
    }
}
