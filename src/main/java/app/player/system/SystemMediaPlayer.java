/*
 * Adapts Android's MediaPlayer to the BasePlayer contract. The constructor registers this object
 * as every MediaPlayer callback, and each callback forwards to mListener, passing this wrapper
 * instead of the raw player. Control calls go straight to the wrapped player and are skipped once
 * release() has cleared the field. Buffer progress is cached from buffering callbacks for
 * getBuffer and zeroed by reset and release. The data source setters print and swallow failures
 * instead of throwing.
 */
package app.player.system;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.util.Map;

import app.player.BasePlayer;
import uiutil.AppHolder;

public class SystemMediaPlayer extends BasePlayer implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnErrorListener {

    /**
     * Last percent reported by onBufferingUpdate, returned by getBuffer and set back to 0 by reset
     * and release.
     */
    public int mBufferPercent;
    public MediaPlayer player;

    public SystemMediaPlayer(Context context) {
        super(context);

        // Listeners are attached once here; release() detaches them all before the instance is
        // released, so the old player no longer calls back into this wrapper.
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnInfoListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
    }

    @Override
    public void setClipRange(long start, long end) {

    }

    @Override
    public void setSpeed(float speed) {

    }

    @Override
    public void setPitch(float pitch) {

    }

    @Override
    public void setDataSource(String url, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        if (player != null) {
            try {
                Uri uri = Uri.parse(url);
                // Any failure, such as a malformed url or a wrong player state, is printed and
                // swallowed, so the caller sees no exception despite the throws clause.
                player.setDataSource(getContext(), uri, headers);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public long getCurrentPosition() {
        long position = 0;
        if (player != null) {
            // MediaPlayer reports milliseconds as an int, widened here; 0 is returned after
            // release.
            position = player.getCurrentPosition();
        }

        return position;
    }

    @Override
    public long getDuration() {
        long duration = 0;
        if (player != null) {
            duration = player.getDuration();
        }

        return duration;
    }

    @Override
    public boolean isPlaying() {
        boolean ret = false;
        if (player != null) {
            ret = player.isPlaying();
        }

        return ret;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        mBufferPercent = percent;

        if (mListener != null) {
            mListener.onBufferingUpdate(this, percent);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // With no listener the error counts as handled; returning false would make MediaPlayer go
        // on to call onCompletion.
        boolean ret = true;

        if (mListener != null) {
            ret = mListener.onError(this, what, extra);
        }

        return ret;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // With no listener the info event counts as handled; otherwise the listener's answer goes
        // back to MediaPlayer.
        boolean ret = true;

        if (mListener != null) {
            ret = mListener.onInfo(this, what, extra);
        }

        return ret;
    }

    @SuppressLint("WrongConstant")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void seekTo(long msec, boolean fast) throws IllegalStateException {
        if (player != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Both modes land on a sync frame rather than the exact time: with sync frames at
                // 10000 and 15000 ms, seeking to 12500 lands on 15000 when fast and on 10000
                // otherwise.
                player.seekTo(msec, fast ? MediaPlayer.SEEK_NEXT_SYNC : MediaPlayer.SEEK_PREVIOUS_SYNC);
            } else {
                // The cast to int wraps positions above Integer.MAX_VALUE milliseconds.
                player.seekTo((int) msec);
            }
        }
    }

    @Override
    public void release() {
        mBufferPercent = 0;
        if (player != null) {
            player.setOnErrorListener(null);
            player.setOnCompletionListener(null);
            player.setOnInfoListener(null);
            player.setOnBufferingUpdateListener(null);
            player.setOnPreparedListener(null);
            player.setOnVideoSizeChangedListener(null);
            // Surface and display are detached first so the old instance stops holding the
            // rendering target.
            player.setSurface(null);
            player.setDisplay(null);
            final MediaPlayer mp = player;
            // Clearing the field before the background release makes every later call on this
            // wrapper a no-op, even while the old instance is still being released.
            player = null;
            // Release off the calling thread; MediaPlayer.release() can block
            Thread th = new Thread() {
                @Override
                public void run() {
                    try {
                        mp.release();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            };
            th.start();
        }
        super.release();
    }

    @Override
    public void reset() {
        mBufferPercent = 0;
        if (player != null) {
            // Unlike release(), the field is kept and the reset runs on the calling thread, so a
            // call made right after reset() sees the reset instance.
            try {
                player.reset();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setDataSource(String url) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        if (player != null) {
            try {
                Uri uri = Uri.parse(url);
                // Falls back to the context from AppHolder when this player has none; the headers
                // overload passes getContext() unchanged.
                player.setDataSource(getContext() == null ? AppHolder.instance().context() : getContext(), uri);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setDataSource(AssetFileDescriptor descriptor) throws IOException, IllegalArgumentException, IllegalStateException {
        if (player != null) {
            // Below API level 24 the descriptor is not used and no source is set, with no error
            // reported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    player.setDataSource(descriptor);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getBuffer() {
        return mBufferPercent;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mListener != null) {
            mListener.onCompletion(this);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (mListener != null) {
            mListener.onPrepared(this);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (mListener != null) {
            mListener.onSeekComplete(this);
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (mListener != null) {
            // MediaPlayer reports only width and height, so the two trailing listener arguments
            // are always passed as 0.
            mListener.onVideoSizeChanged(this, width, height, 0, 0);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void prepare() throws IOException, IllegalStateException {
        if (player != null) {
            // Blocks until the source is ready; prepareAsync returns at once and completion
            // arrives through onPrepared.
            player.prepare();
        }
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        if (player != null) {
            player.prepareAsync();
        }
    }

    @Override
    public void seekTo(long position) throws IllegalStateException {
        if (player != null) {
            // Same int truncation as the older-API seek path, using MediaPlayer's default seek
            // mode.
            player.seekTo((int) position);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        if (player != null) {
            player.setDisplay(sh);
        }
    }

    @Override
    public void setLooping(boolean looping) {
        if (player != null) {
            player.setLooping(looping);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (player != null) {
            player.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void start() {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }
}
