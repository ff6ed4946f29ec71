/*
 * One MediaPlayer is reused for every url: play resets it, loads the new source and starts it once
 * asynchronous preparation ends.
 */
package audio

import android.media.MediaPlayer

/**
 * Plays one audio url at a time (question and knack readings); a new play replaces the current one.
 */
class AudioPlayer {
    val mediaPlayer: MediaPlayer = MediaPlayer()

    fun play(url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            // reset returns the player to idle from any state, which setDataSource needs.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(url)
            mediaPlayer.setOnPreparedListener { it.start() }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            // 无法播放时忽略
        }
    }

    fun stop() {
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
        } catch (e: IllegalStateException) {
            // 未准备好时忽略
        }
    }

    fun release() {
        stop()
        // After release, every later play fails inside its try and is silently ignored.
        mediaPlayer.release()
    }
}
