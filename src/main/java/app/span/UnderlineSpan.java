/*
 * Replaces the text it covers with a horizontal line of fixed pixel width, either solid or dashed,
 * drawn near the vertical middle of the font's box.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.widemouth.library.R;

public class UnderlineSpan extends ReplacementSpan{
    public int width;
    public LineStyle style;
    /**
     * Stroke width in pixels applied to the paint before drawing.
     */
    public int strokeWidth = 1;

    public UnderlineSpan(int width, LineStyle style){
        this.width = width;
        this.style = style;
    }
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        paint.setStrokeWidth(strokeWidth);

        // A dotted style draws dashes 5 pixels on and 5 pixels off; this changes the Paint passed
        // in.
        if(style == LineStyle.DOTTED){
            paint.setPathEffect(new DashPathEffect(new float[]{5,5},0));
        }

        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Moves y from the baseline to the middle of the font box: with top -20, bottom 5 and
        // stroke 1 the line goes to y - 20 + 12 = y - 8 (integer division).
        y  = y +  fontMetricsInt.top + (fontMetricsInt.bottom - fontMetricsInt.top - strokeWidth) / 2;
        canvas.drawLine(x, y, x + width, y, paint);
    }

    public LineStyle getStyle(){
        return style;
    }

    public int getWidth(){
        return width;
    }

    /**
     * Each style also carries a drawable resource id for showing that style.
     */
    public static enum LineStyle {
        SOLID(R.drawable.line_solid),
        DOTTED(R.drawable.line_dotted);

        public int drawableRes;

        LineStyle(int drawableRes) {
            this.drawableRes = drawableRes;
        }

    }
}
