/*
 * Each createPlayer call builds a player of type P for the given context.
 */
package app.player

import android.content.Context

/**
 * Builds the media player (decoder) that a video page hands to its VideoPlayer.
 */
abstract class PlayerFactory<P> {
    abstract fun createPlayer(context: Context): P
}
