// Stand-in for the iplayer library's control-view base: a layer of the controller that follows the player's state.
package com.android.iplayer.widget.controls;

import android.content.Context;
import android.widget.FrameLayout;

import com.android.iplayer.model.PlayerState;

public abstract class ControlView extends FrameLayout {
    protected ControlView(Context context) {
        super(context);
    }

    public void onPlayerState(PlayerState state, String message) {
    }

    public void onTitle(String title) {
    }
}
