// Stand-in for the iplayer library's error view: shown with the message when playback fails.
package com.android.iplayer.widget.controls;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.android.iplayer.model.PlayerState;

public class ErrorView extends ControlView {
    private final TextView text;

    public ErrorView(Context context) {
        super(context);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(View.GONE);
    }

    @Override
    public void onPlayerState(PlayerState state, String message) {
        boolean error = state == PlayerState.STATE_ERROR;
        text.setText(error ? message : "");
        setVisibility(error ? View.VISIBLE : View.GONE);
    }
}
