package app.player.system;

import android.content.Context;

import app.player.PlayerFactory;

/**
 * Factory for SystemMediaPlayer; each call to createPlayer() builds a new, independent MediaPlayer wrapper.
 */
public class SystemPlayerFactory extends PlayerFactory<SystemMediaPlayer> {
    /**
     * Each call returns a new factory; factories carry no state.
     */
    public static SystemPlayerFactory create() {
        return new SystemPlayerFactory();
    }

    @Override
    public SystemMediaPlayer createPlayer(Context context) {
        return new SystemMediaPlayer(context);
    }
}
