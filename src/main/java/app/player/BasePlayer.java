/*
 * A video page drives any engine through this contract: set a data source and a surface or
 * display, prepare synchronously or asynchronously, then start, pause, seek and query the
 * position. Only the context and the listener live here. Every playback call is left to the
 * subclass, which reports engine events through mListener.
 */
package app.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Map;

import events.PlayerListener;

/**
 * The media player (decoder) behind a video page; subclasses wrap a concrete engine and report
 * its events to the listener.
 */
public abstract class BasePlayer {
    private final Context context;
    /**
     * Public so that subclasses and callers can read it; it is null before setListener and after
     * release, so a subclass must check it before reporting.
     */
    public PlayerListener mListener;

    public BasePlayer(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setListener(PlayerListener listener) {
        this.mListener = listener;
    }

    public abstract void setDataSource(String url) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    public abstract void setDataSource(String url, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    public abstract void setDataSource(AssetFileDescriptor descriptor) throws IOException, IllegalArgumentException, IllegalStateException;

    public abstract void setSurface(Surface surface);

    public abstract void setDisplay(SurfaceHolder sh);

    public abstract void prepare() throws IOException, IllegalStateException;

    public abstract void prepareAsync() throws IllegalStateException;

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void reset();

    /**
     * The listener is dropped, so no event reaches it after release.
     */
    public void release() {
        // A subclass that overrides release keeps this clearing only if it calls super.release().
        mListener = null;
    }

    public abstract void seekTo(long position) throws IllegalStateException;

    public abstract void seekTo(long msec, boolean fast) throws IllegalStateException;

    public abstract boolean isPlaying();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getBuffer();

    public abstract void setLooping(boolean looping);

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void setSpeed(float speed);

    public abstract void setPitch(float pitch);

    public abstract void setClipRange(long start, long end);
}
