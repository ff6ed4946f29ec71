// Stand-in for the iplayer library's top overlay: a back button and the title, over the video.
package com.android.iplayer.widget.controls;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The back button carries the app's id "iv_back" (looked up by name, the stand-in has no R of
 * its own), so the page can find it and set its click.
 */
public class OverlayView extends ControlView {
    private final TextView titleView;

    public OverlayView(Context context) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        ImageView back = new ImageView(context);
        int backId = context.getResources().getIdentifier("iv_back", "id", context.getPackageName());
        if (backId != 0) {
            back.setId(backId);
        }
        back.setContentDescription("back");
        // a white back arrow (appcompat's, found by name as the id is), 44dp square
        int arrow = context.getResources().getIdentifier("abc_ic_ab_back_material", "drawable", context.getPackageName());
        if (arrow != 0) {
            back.setImageResource(arrow);
            back.setColorFilter(Color.WHITE);
        }
        int size = Math.round(44 * context.getResources().getDisplayMetrics().density);
        back.setScaleType(ImageView.ScaleType.CENTER);
        bar.addView(back, new LinearLayout.LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        bar.addView(titleView);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    public void onTitle(String title) {
        titleView.setText(title);
    }
}
