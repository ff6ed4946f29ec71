/*
 * Declares a media player contract covering data sources, preparation, playback, seeking, output
 * surfaces and teardown, with a single PlayerListener slot for events. The integer constants are
 * shared codes for info events, errors and seek modes that implementations and callers compare
 * against.
 */
package l3;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import events.PlayerListener;

import java.io.IOException;
import java.util.Map;

public interface PlayerControl {
    int INFO_UNKNOWN = 1;
    int ERROR_SERVER_DIED = 2;
    int ERROR_NONE = 0;
    int INFO_NONE = 1;
    int STATE_PREPARED = 3;

    int INFO_BUFFERING_START = 701;
    int INFO_BUFFERING_END = 702;
    int INFO_NETWORK_BANDWIDTH = 703;
    int INFO_VIDEO_ROTATION = 10001;

    /**
     * These four error codes share their values with the like-named MEDIA_ERROR constants of
     * android.media.MediaPlayer.
     */
    int ERROR_IO = -1004;

    int ERROR_MALFORMED = -1007;
    int ERROR_UNSUPPORTED = -1010;
    int ERROR_TIMED_OUT = -110;

    /**
     * Player-specific error codes run downward from -10000 to -10019; -10014 and -10015 are not
     * assigned here.
     */
    int ERROR_OPERATION_FAILED = -10001;
    int ERROR_CODE_OUT_OF_RANGE = -10002;
    int ERROR_UNSUPPORTED_FORMAT = -10003;
    int ERROR_STREAM_LOST = -10004;
    int ERROR_INVALID_ARGUMENT = -10005;
    int ERROR_NOT_INITIALIZED = -10006;
    int ERROR_INVALID_STATE = -10007;

    int ERROR_DATA_SOURCE = -10008;

    int ERROR_GENERIC = -10000;
    int ERROR_SEEK = -10009;
    int ERROR_BUSY = -10010;
    int ERROR_RESOURCE_LOST = -10011;
    int ERROR_NO_MEMORY = -10012;
    int ERROR_CANCELLED = -10013;
    int ERROR_TIMEOUT_INTERNAL = -10016;
    int ERROR_SECURITY = -10017;
    int ERROR_DRM = -10018;
    int ERROR_CONFIG = -10019;

    int SEEK_PREVIOUS_SYNC = 0;
    int SEEK_NEXT_SYNC = 1;
    int SEEK_CLOSEST_SYNC = 0;

    /**
     * Unlike the plain path overload, this one lets the caller pass request headers along with the
     * URL.
     */
    void setDataSourceWithHeaders(String url, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void setLoopRange(long timeBegin, long timeEnd);

    void setAuxEffectLevel(float level);

    int getBuffer();

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    /**
     * A setter rather than an add method, so the interface exposes one listener at a time.
     */
    void setListener(PlayerListener listener);

    void pause();

    /**
     * The blocking prepare declares IOException, while prepareAsync declares only
     * IllegalStateException.
     */
    void prepare() throws IOException, IllegalStateException;

    void prepareAsync() throws IllegalStateException;

    void seekToAccurate(long position, boolean pause) throws IllegalStateException;

    void release();

    void reset();

    void seekTo(long position) throws IllegalStateException;

    void setDataSource(AssetFileDescriptor fd) throws IOException, IllegalArgumentException, IllegalStateException;

    void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void setDisplay(SurfaceHolder holder);

    void setSurface(Surface surface);

    void setLooping(boolean looping);

    void setSpeed(float speed);

    void setVolume(float left, float right);

    void start();

    void stop();

}
