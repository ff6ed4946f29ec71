package app.player.system;

import android.content.Context;

import app.player.PlayerFactory;

/**
 * Factory for SystemMediaPlayer; each call to a() builds a new, independent MediaPlayer wrapper.
 */
public class SystemPlayerFactory extends PlayerFactory<SystemMediaPlayer> {
    /**
     * Each call returns a new factory; factories carry no state.
     */
    public static SystemPlayerFactory create() {
        return new SystemPlayerFactory();
    }

    @Override
    public SystemMediaPlayer a(Context context) {
        return new SystemMediaPlayer(context);
    }
}
