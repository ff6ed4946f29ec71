// Stand-in for the iplayer library's player listener (state changes, and the decoder the page supplies).
package com.android.iplayer.listener;

import com.android.iplayer.model.PlayerState;

public interface PlayerActionListener {
    default void onPlayerState(PlayerState state, String message) {
    }

    /** The decoder (media player) for the VideoPlayer to hold; any type, null for none. */
    default Object createPlayer() {
        return null;
    }
}
