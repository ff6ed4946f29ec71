/*
 * Forwards most PlayerApi calls to a wrapped player, so a subclass such as TextureMediaPlayer can
 * override only the calls it changes. Playback, data-source and query methods pass straight
 * through to delegate and return its result unchanged. Each listener setter instead wraps the
 * caller's listener in an anonymous adapter. The adapter replaces the player argument with this
 * proxy, so a listener registered on the proxy is always handed the proxy and not the inner
 * player. Passing null clears the delegate's listener instead of installing an adapter.
 */
package app.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

import track.TrackInfo;

public class ProxyPlayer implements PlayerApi {
    /**
     * The wrapped player; final, so one proxy wraps the same player for its whole life, and
     * getDelegate returns this same reference.
     */
    public final PlayerApi delegate;

    /**
     * The delegate is stored as given; every forwarded call dereferences it directly.
     */
    public ProxyPlayer(PlayerApi delegate) {
        this.delegate = delegate;
    }

    /**
     * The adapter keeps the caller's listener in a closure and ignores the mp argument the
     * delegate supplies, passing ProxyPlayer.this instead; the MediaEvent goes through untouched.
     */
    @Override
    public void setOnPreparedListener(final OnPreparedListener listener) {
        if (listener != null) {
            delegate.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared(PlayerApi mp, MediaEvent mediaEvent) {
                    listener.onPrepared(ProxyPlayer.this, mediaEvent);
                }
            });
        } else {
            // Null is passed on rather than wrapped, so clearing on the proxy also clears on the
            // delegate; wrapping null would leave an adapter that dereferences null on the next
            // event.
            delegate.setOnPreparedListener(null);
        }
    }

    /**
     * The caller's boolean result is returned to the delegate, so the caller still decides whether
     * an info event counts as handled.
     */
    @Override
    public void setOnInfoListener(final OnInfoListener listener) {
        if (listener != null) {
            delegate.setOnInfoListener(new OnInfoListener() {
                @Override
                public boolean onInfo(PlayerApi mp, int what, int extra) {
                    return listener.onInfo(ProxyPlayer.this, what, extra);
                }
            });
        } else {
            delegate.setOnInfoListener(null);
        }
    }

    /**
     * Same wrapping as the other setters; the completion callback carries only the player, which
     * becomes the proxy.
     */
    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        if (listener != null) {
            delegate.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(PlayerApi player) {
                    listener.onCompletion(ProxyPlayer.this);
                }
            });
        } else {
            delegate.setOnCompletionListener(null);
        }
    }

    /**
     * Seek-complete events reach the caller with the proxy as their player argument.
     */
    @Override
    public void setOnSeekCompleteListener(final OnSeekCompleteListener listener) {
        if (listener != null) {
            delegate.setOnSeekCompleteListener(new OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(PlayerApi player) {
                    listener.onSeekComplete(ProxyPlayer.this);
                }
            });
        } else {
            delegate.setOnSeekCompleteListener(null);
        }
    }

    /**
     * Start events are rewrapped the same way, so listeners never see the inner player.
     */
    @Override
    public void setOnStartListener(final OnStartListener listener) {
        if (listener != null) {
            delegate.setOnStartListener(new OnStartListener() {
                @Override
                public void onStart(PlayerApi player) {
                    listener.onStart(ProxyPlayer.this);
                }
            });
        } else {
            delegate.setOnStartListener(null);
        }
    }

    /**
     * The percent value is passed through unchanged; only the player argument is swapped.
     */
    @Override
    public void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener) {
        if (listener != null) {
            delegate.setOnBufferingUpdateListener(new OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(PlayerApi player, int percent) {
                    listener.onBufferingUpdate(ProxyPlayer.this, percent);
                }
            });
        } else {
            delegate.setOnBufferingUpdateListener(null);
        }
    }

    /**
     * All four size values, width, height and the two sample-aspect numbers, are passed through
     * unchanged.
     */
    @Override
    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
        if (listener != null) {
            delegate.setOnVideoSizeChangedListener(new OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(PlayerApi player, int width, int height, int sarNum, int sarDen) {
                    listener.onVideoSizeChanged(ProxyPlayer.this, width, height, sarNum, sarDen);
                }
            });
        } else {
            delegate.setOnVideoSizeChangedListener(null);
        }
    }

    /**
     * As with info, the caller's return value goes back to the delegate, so the caller decides
     * whether the error was handled.
     */
    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        if (listener != null) {
            delegate.setOnErrorListener(new OnErrorListener() {
                @Override
                public boolean onError(PlayerApi mp, int what, int extra) {
                    return listener.onError(ProxyPlayer.this, what, extra);
                }
            });
        } else {
            delegate.setOnErrorListener(null);
        }
    }

    /**
     * The setDataSource overloads forward unchanged and let every exception the delegate throws
     * propagate, so callers see the delegate's own failure for a bad URI, path or descriptor.
     */
    @Override
    public void setDataSource(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        delegate.setDataSource(context, uri);
    }

    /**
     * TargetApi(14) only quiets lint for the header overload; it adds no runtime version check.
     */
    @TargetApi(14)
    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        delegate.setDataSource(context, uri, headers);
    }

    @Override
    public void setDataSource(FileDescriptor fileDescriptor) throws IOException, IllegalArgumentException, IllegalStateException {
        delegate.setDataSource(fileDescriptor);
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        delegate.setDataSource(path);
    }

    @Override
    public int getVideoSarNum() {
        return delegate.getVideoSarNum();
    }

    @Override
    public MediaInfo getMediaInfo() {
        return delegate.getMediaInfo();
    }

    @Override
    public void setMediaDataSource(IMediaDataSource dataSource) {
        delegate.setMediaDataSource(dataSource);
    }

    @Override
    public int getAudioSessionId() {
        return delegate.getAudioSessionId();
    }

    /**
     * Queries return the delegate's live values; the proxy caches nothing, so results also reflect
     * calls made on the delegate directly.
     */
    @Override
    public long getCurrentPosition() {
        return delegate.getCurrentPosition();
    }

    @Override
    public String getDataSource() {
        return delegate.getDataSource();
    }

    @Override
    public long getDuration() {
        return delegate.getDuration();
    }

    @Override
    public int getVideoHeight() {
        return delegate.getVideoHeight();
    }

    @Override
    public int getVideoWidth() {
        return delegate.getVideoWidth();
    }

    @Override
    public TrackInfo[] getTrackInfo() {
        return delegate.getTrackInfo();
    }

    @Override
    public boolean isLooping() {
        return delegate.isLooping();
    }

    @Override
    public boolean isPlaying() {
        return delegate.isPlaying();
    }

    @Override
    public void setAudioEnabled(boolean enabled) {

    }

    @Override
    public boolean isMediaCodecEnabled() {
        return false;
    }

    @Override
    public void setMuted(boolean mute) {
        delegate.setMuted(mute);
    }


    @Override
    public void pause() throws IllegalStateException {
        delegate.pause();
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        delegate.prepareAsync();
    }

    @Override
    public int getVideoSarDen() {
        return delegate.getVideoSarDen();
    }

    /**
     * Release and reset act on the delegate only; the proxy's delegate reference stays set
     * afterwards.
     */
    @Override
    public void release() {
        delegate.release();
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        delegate.seekTo(msec);
    }

    @Override
    public void setAudioStreamType(int streamType) {
        delegate.setAudioStreamType(streamType);
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        delegate.setDisplay(sh);
    }

    @Override
    public void setLooping(boolean looping) {
        delegate.setLooping(looping);
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        delegate.setScreenOnWhilePlaying(screenOn);
    }

    /**
     * TextureMediaPlayer overrides this and reaches it through super to install its own
     * texture-backed Surface.
     */
    @TargetApi(14)
    @Override
    public void setSurface(Surface surface) {
        delegate.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        delegate.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void start() throws IllegalStateException {
        delegate.start();
    }

    @Override
    public void stop() throws IllegalStateException {
        delegate.stop();
    }

    /**
     * The context and options value are forwarded as given; the proxy adds no defaults.
     */
    @Override
    public void initOptions(Context context, int options) {
        delegate.initOptions(context, options);
    }

    /**
     * Returns the same object as the public delegate field, for callers holding the proxy only
     * through its class.
     */
    public PlayerApi getDelegate() {
        return delegate;
    }
}
