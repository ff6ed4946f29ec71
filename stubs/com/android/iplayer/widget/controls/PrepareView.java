// Stand-in for the iplayer library's loading view: shown while the video prepares.
package com.android.iplayer.widget.controls;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

import com.android.iplayer.model.PlayerState;

public class PrepareView extends ControlView {
    public PrepareView(Context context) {
        super(context);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(View.GONE);
    }

    @Override
    public void onPlayerState(PlayerState state, String message) {
        setVisibility(state == PlayerState.STATE_PREPARE ? View.VISIBLE : View.GONE);
    }
}
