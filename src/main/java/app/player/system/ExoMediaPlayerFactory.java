/*
 * Supplies ExoMediaPlayer instances to PlayerFactory; each createPlayer call builds a new player
 * bound to the given context.
 */
package app.player.system;

import android.content.Context;

import app.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory<ExoMediaPlayer> {


    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }


    @Override
    public ExoMediaPlayer createPlayer(Context context) {
        return new ExoMediaPlayer(context);
    }
}
