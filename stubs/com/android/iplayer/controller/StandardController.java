// Stand-in for the iplayer library's video controller: a layer over the VideoPlayer holding the control views.
package com.android.iplayer.controller;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.android.iplayer.model.PlayerState;
import com.android.iplayer.widget.controls.ControlView;

import java.util.ArrayList;
import java.util.List;

/** Hands the player's state and the title to its control views. */
public class StandardController extends FrameLayout {
    private final List<ControlView> components = new ArrayList<>();
    private PlayerConfig playerConfig;
    private String title;

    public StandardController(Context context) {
        super(context);
    }

    public void addControlComponents(View... views) {
        for (View view : views) {
            if (view == null) continue;
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (view instanceof ControlView) {
                ControlView component = (ControlView) view;
                components.add(component);
                component.onTitle(title);
            }
        }
    }

    public void setTitle(String title) {
        this.title = title;
        for (ControlView component : components) {
            component.onTitle(title);
        }
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
    }

    public PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    // The stand-in takes no gestures and has no screen lock; these settings have no effect.
    public void setGestureEnabled(boolean enabled) {
    }

    public void setDoubleTapTogglePlayEnabled(boolean enabled) {
    }

    public void setLockScreen(boolean lockScreen) {
    }

    /** Called by the VideoPlayer on every state change. */
    public void onPlayerState(PlayerState state, String message) {
        for (ControlView component : components) {
            component.onPlayerState(state, message);
        }
    }
}
