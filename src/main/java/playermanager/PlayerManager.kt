/*
 * Tears down a video player through one shared manager: it destroys the player, then detaches it
 * from its parent.
 */
package playermanager

import android.view.ViewGroup
import com.android.iplayer.widget.VideoPlayer

/**
 * Releases the player of a video page when the page leaves the screen.
 */
class PlayerManager private constructor() {

    /** Stops [player] and takes it out of its page. */
    fun release(player: VideoPlayer?) {
        // A null player is ignored. A player without a ViewGroup parent is only destroyed.
        if (player == null) return
        player.onDestroy()
        (player.parent as? ViewGroup)?.removeView(player)
    }

    companion object {
        private val instance = PlayerManager()

        @JvmStatic
        fun getInstance(): PlayerManager = instance
    }
}
