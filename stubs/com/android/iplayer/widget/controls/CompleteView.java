// Stand-in for the iplayer library's completion view: shown when the video has ended.
package com.android.iplayer.widget.controls;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.android.iplayer.model.PlayerState;

public class CompleteView extends ControlView {
    public CompleteView(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText("播放结束");
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(View.GONE);
    }

    @Override
    public void onPlayerState(PlayerState state, String message) {
        setVisibility(state == PlayerState.STATE_COMPLETION ? View.VISIBLE : View.GONE);
    }
}
