// Stand-in for the iplayer library's bottom control bar (display options and auto-hide); it shows the play state.
package com.android.iplayer.widget.controls;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.android.iplayer.model.PlayerState;

public class ControlConfig extends ControlView {
    private final TextView stateView;
    private boolean autoHide = true;

    public ControlConfig(Context context) {
        super(context);
        stateView = new TextView(context);
        stateView.setTextColor(Color.WHITE);
        addView(stateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Whether the bar shows in portrait and in landscape; the stand-in has only one layout. */
    public void setDisplayOptions(boolean portrait, boolean landscape) {
        setVisibility(portrait ? View.VISIBLE : View.GONE);
    }

    public void setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
    }

    @Override
    public void onPlayerState(PlayerState state, String message) {
        // A bar that hides itself shows nothing while playing.
        if (state == PlayerState.STATE_PAUSE) {
            stateView.setText("已暂停");
        } else if (state == PlayerState.STATE_START && !autoHide) {
            stateView.setText("播放中");
        } else {
            stateView.setText("");
        }
    }
}
