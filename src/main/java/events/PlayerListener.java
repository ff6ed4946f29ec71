/*
 * Receives a player's playback events; each event names the player that raised it, so one listener
 * can serve several players.
 */
package events;

import app.player.BasePlayer;

/**
 * Events of a BasePlayer: the MediaPlayer callbacks with the player as their source.
 */
public interface PlayerListener {
    void onPrepared(BasePlayer player);

    boolean onInfo(BasePlayer player, int what, int extra);

    void onCompletion(BasePlayer player);

    void onSeekComplete(BasePlayer player);

    void onBufferingUpdate(BasePlayer player, int percent);

    void onVideoSizeChanged(BasePlayer player, int width, int height, int sarNum, int sarDen);

    boolean onError(BasePlayer player, int what, int extra);
}
