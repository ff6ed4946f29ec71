/*
 * Builds DefaultPlayer instances for the PlayerFactory contract; both static creators return a new
 * factory, and each createPlayer call constructs a new player from the given context.
 */
package app.player.system;

import android.content.Context;

import app.player.PlayerFactory;

public class DefaultPlayerFactory extends PlayerFactory<DefaultPlayer> {

    public static DefaultPlayerFactory createDefault() {
        return create(false);
    }

    public static DefaultPlayerFactory create(boolean supportHardWare) {
        return new DefaultPlayerFactory();
    }

    @Override
    public DefaultPlayer createPlayer(Context context) {
        return new DefaultPlayer(context);
    }
}
