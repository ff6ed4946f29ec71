/*
 * Draws outlined text by pairing this TextView with a second TextView that is never added to a
 * parent and is drawn by hand. The second view strokes the glyphs in the text_stroke color. It
 * gets the same constructor arguments, layout params, measure specs and bounds as this view. Its
 * text is synced during measuring, and onDraw paints the stroke before this view's normal fill.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.baselib.R;

public class OutlineTextView extends TextView {
    public TextView strokeView = null;

    public OutlineTextView(Context context) {
        super(context);
        strokeView = new TextView(context);
        initStroke();
    }

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeView = new TextView(context, attrs);
        initStroke();
    }

    public OutlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeView = new TextView(context, attrs, defStyleAttr);
        initStroke();
    }

    public void initStroke() {
        TextPaint strokePaint = strokeView.getPaint();
        // A 4-pixel stroke is centred on the glyph edges, so about 2 px shows outside the fill.
        strokePaint.setStrokeWidth(4);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokeView.setTextColor(getResources().getColor(R.color.text_stroke));
        // Gravity is copied once at construction; a later setGravity on this view does not reach
        // the stroke view.
        strokeView.setGravity(getGravity());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The stroke is drawn first, so the fill from super covers its inner half and only the
        // outer edge stays visible.
        strokeView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        strokeView.layout(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = strokeView.getText();
        // Text is copied during measuring, so the stroke view catches up on the next measure pass;
        // postInvalidate then redraws with the new outline.
        if (text == null || !text.equals(getText())) {
            strokeView.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        strokeView.setLayoutParams(params);
    }

}
