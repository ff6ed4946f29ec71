/*
 * Draws its drawable center-cropped inside a rounded rectangle the size of the view, using an
 * offscreen bitmap. A rounded rect is filled first, the image is drawn over it with SRC_IN so it
 * shows only inside that shape, and the result is copied to the screen. The corner radius comes
 * from the cornerRadius attribute. onSizeChanged builds the buffer and the rectangle, so it must
 * run before onDraw.
 */
package com.android.baselib.ui.widget;

import utils.BitmapUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.baselib.R;

/**
 * 设置圆角
 */
public class ConnerImageView extends AppCompatImageView {

    public Paint bgPaint;
    public Paint bitmapPaint;
    public Bitmap buffer;
    public Canvas bufferCanvas;
    public int viewWidth;
    public int viewHeight;
    public Matrix matrix;
    public float cornerRadius;//圆角半径
    public RectF rect;

    public ConnerImageView(Context context) {
        this(context, null);
    }

    public ConnerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConnerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ConnerImageView);
            // Without the attribute, the field's own value of 0 is the default, which gives square
            // corners; getDimension returns the size already converted to pixels.
            cornerRadius = ta.getDimension(R.styleable.ConnerImageView_cornerRadius, cornerRadius);
            ta.recycle();
        }
        // 解决毛边的问题
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_IN keeps image pixels only where the rounded rectangle has already made the buffer
        // opaque.
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        matrix = new Matrix();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 按指定的圆角参数,将背景色填充到目标位置
        bufferCanvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint);
        //图片内容
        Drawable drawable = getDrawable();
        if (drawable != null) {
            Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
            if (bitmap == null)
                return;
            matrix.reset();
            //设置缩放大小
            float dx = (float) viewWidth / bitmap.getWidth();
            float dy = (float) viewHeight / bitmap.getHeight();
            // Center-crop example: a 400x100 bitmap in a 200x100 view has dx 0.5 and dy 1, so
            // scale is 1, and the translation (-100, 0) cuts 100 px off each side.
            float scale = Math.max(dx, dy);// 让图片缩放大于等于视图尺寸值
            matrix.postScale(scale, scale);

            float transX = viewWidth / 2.0F - bitmap.getWidth() * scale / 2.0F;
            float transY = viewHeight / 2.0F - bitmap.getHeight() * scale / 2.0F;
            matrix.postTranslate(transX, transY);// 使bitmap居中

            bufferCanvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        //从0，0坐标开始填充缓存图像
        canvas.drawBitmap(buffer, 0, 0, null);
    }

    //重写方法，重新设置圆角区域
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(buffer);

        // The rectangle covers the whole view, from (0, 0) to (w, h), and is rebuilt on each size
        // change.
        rect = new RectF();
        rect.left = 0;
        rect.top = 0;
        // 后两个参数：矩形右下坐标
        rect.right = viewWidth;
        rect.bottom = viewHeight;
    }
}
