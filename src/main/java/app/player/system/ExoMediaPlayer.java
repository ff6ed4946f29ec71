/*
 * Adapts an inner player object to the BasePlayer API used by the player code. The constructor
 * builds that player and hands it this object, which implements the callback interface t3_2.g_2.
 * Playback-state callbacks in G become eventListener calls for prepared, buffering start and end,
 * and completion. Size and error callbacks become onVideoSizeChanged and onError. The prepared
 * flag is cleared by prepare and prepareAsync and set on a ready state. It decides whether a ready
 * state reports preparation or the end of buffering. Control methods null-check the player and do
 * nothing without one.
 */
package app.player.system;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.player.BasePlayer;

import com.google.android.exoplayer2.metadata.Metadata;

import ea.b0_2;

import events.PlayerListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import playback.MediaSourceHelper;

import r7.b3_2;
import r7.n_2;
import r7.p3_2;
import r7.p_2;
import r7.q4_2;
import r7.s3_2;
import r7.t3_2;
import r7.t_2;
import r7.v3_2;
import r7.v4_2;
import r7.w2_2;

import y9.c0_2;

public class ExoMediaPlayer extends BasePlayer implements t3_2.g_2 {

    /**
     * Inner player, created once in the constructor; this class never reassigns it, though the
     * field is public.
     */
    public t_2 player;
    /**
     * Stays false until the first ready state after a prepare call; lets G tell initial
     * preparation apart from the end of a later buffering pause.
     */
    public boolean prepared = false;

    public ExoMediaPlayer(Context context) {
        super(context);
        player = new t_2.c_2(context, new n_2(context), new z8.n_2(context)).w();
        player.m1(this);
    }

    /**
     * Trace: prepareAsync clears prepared; state 3 then calls l0(true), onPrepared and onInfo(3)
     * and sets prepared. A later 2 sends onInfo(701), and the next 3 sends onInfo(702) without
     * onPrepared again. Any other state number is sent as an info code equal to that number.
     */
    @Override
    public void G(int playbackState) {
        switch (playbackState) {
            // ready
            case 3:
                t3_2 exoPlayer = getPlayer();
                // Only the first ready state calls l0(true), the same call start() makes; later
                // ready states leave that setting as pause or start left it.
                if (exoPlayer != null && !prepared) {
                    exoPlayer.l0(true);
                }
                // The listener is read into a local once, so both calls in the branch go to the
                // same listener even if eventListener changes meanwhile.
                PlayerListener listener = eventListener;
                if (listener != null) {
                    if (prepared) {
                        // buffering ended
                        listener.onInfo(this, 702, 0);
                    } else {
                        listener.onPrepared(ExoMediaPlayer.this);
                        listener.onInfo(this, 3, 0);
                    }
                }
                // Set even with no listener, so a listener attached afterwards never gets
                // onPrepared for this preparation.
                prepared = true;
                break;
            // buffering
            case 2:
                PlayerListener listener1 = eventListener;
                if (listener1 != null) {
                    // buffering started
                    listener1.onInfo(this, 701, 0);
                }
                break;
            // ended
            case 4:
                // Completion is reported on each ended state, and prepared stays true, so a later
                // ready state without a new prepare call reports 702.
                if (eventListener != null) {
                    eventListener.onCompletion(ExoMediaPlayer.this);
                }
                break;
            default:
                PlayerListener listener2 = eventListener;
                if (listener2 != null) {
                    listener2.onInfo(this, playbackState, 0);
                }
                break;
        }
    }

    /**
     * A missing player or any Throwable from the player yields 0; the Throwable is printed.
     */
    @Override
    public int getBuffer() {
        try {
            t3_2 exoPlayer = getPlayer();
            if (exoPlayer != null) {
                return exoPlayer.T();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return 0;
    }

    /**
     * Each position query also sends onBufferingUpdate with T(), the value getBuffer returns, so
     * polling the position drives buffering updates.
     */
    @Override
    public long getCurrentPosition() {
        t3_2 player = getPlayer();
        if (player != null) {
            PlayerListener listener = eventListener;
            if (listener != null) {
                listener.onBufferingUpdate(ExoMediaPlayer.this, player.T());
            }
            return player.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        t3_2 player = getPlayer();
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    /**
     * True only in states 2 or 3, and then only if c1() is true; every other state reports false.
     */
    @Override
    public boolean isPlaying() {
        t3_2 player = getPlayer();
        if (player == null) return false;
        int state = player.getPlaybackState();
        switch (state) {
            // buffering or ready
            case 2:
            case 3:
                return player.c1();
            default:
                return false;
        }
    }

    /**
     * prepare and prepareAsync behave the same here: both clear prepared and then call prepare()
     * on the player, so the next ready state counts as preparation.
     */
    @Override
    public void prepare() throws IOException, IllegalStateException {
        prepared = false;
        t3_2 exoPlayer = getPlayer();
        if (exoPlayer != null) {
            exoPlayer.prepare();
        }
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        prepared = false;
        t3_2 exoPlayer = getPlayer();
        if (exoPlayer != null) {
            exoPlayer.prepare();
        }
    }

    /**
     * w0(this) is called before release(), and BasePlayer's release runs last; the field keeps the
     * released player object.
     */
    @Override
    public void release() {
        t3_2 exoPlayer = getPlayer();
        if (exoPlayer != null) {
            exoPlayer.w0(this);
            exoPlayer.release();
        }
        super.release();
    }

    /**
     * Calls stop and P(), then passes null through the same k call setSurface uses; prepared is
     * left as is until the next prepare call clears it.
     */
    @Override
    public void reset() {
        t3_2 exoPlayer = getPlayer();
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.P();
            exoPlayer.k(null);
        }
    }

    /**
     * Delegates to the two-argument overload with null headers.
     */
    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        setDataSource(path, null);
    }

    @Override
    public void setDataSource(AssetFileDescriptor afd) throws IOException, IllegalArgumentException, IllegalStateException {

    }

    /**
     * A holder is reduced to its Surface; a null holder passes null on.
     */
    @Override
    public void setDisplay(SurfaceHolder sh) {
        if (sh != null) {
            setSurface(sh.getSurface());
        } else {
            setSurface(null);
        }
    }

    /**
     * A true flag maps to 2 and a false flag maps to 0.
     */
    @Override
    public void setLooping(boolean looping) {
        t3_2 exoPlayer = getPlayer();
        if (exoPlayer != null) {
            // repeat all or repeat off
            exoPlayer.setRepeatMode(looping ? 2 : 0);
        }
    }

    /**
     * Wraps the speed in a new parameters object on every call; it reads the field directly and is
     * skipped only when no player exists.
     */
    @Override
    public void setSpeed(float speed) {
        if (player != null) {
            s3_2 parameters = new s3_2(speed);
            player.e(parameters);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        t3_2 exoPlayer = getPlayer();
        if (exoPlayer != null) {
            exoPlayer.k(surface);
        }
    }

    /**
     * The inner call takes a single level, so the two channels are averaged: left 1.0 and right
     * 0.0 give 0.5.
     */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        t3_2 exoPlayer = getPlayer();
        if (exoPlayer != null) {
            exoPlayer.h((leftVolume + rightVolume) / 2f);
        }
    }

    @Override
    public void start() {
        t3_2 exoPlayer = getPlayer();
        if (exoPlayer != null) {
            exoPlayer.l0(true);
        }
    }

    @Override
    public void stop() {
        t3_2 exoPlayer = getPlayer();
        if (exoPlayer != null) {
            exoPlayer.stop();
        }
    }

    /**
     * fromUser is fixed to true; the two-argument overload ignores it and seeks to positionMs
     * either way.
     */
    @Override
    public void seekTo(long msec) throws IllegalStateException {
        seekTo(msec, true);
    }

    @Override
    public void seekTo(long positionMs, boolean fromUser) throws IllegalStateException {
        t3_2 exoPlayer = getPlayer();
        if (exoPlayer != null) {
            exoPlayer.seekTo(positionMs);
        }
    }

    @Override
    public void pause() {
        t3_2 player = getPlayer();
        if (player != null) {
            player.l0(false);
        }
    }


    /**
     * Width and height come from fields a and b of the size object; both sample-aspect values are
     * sent as 0.
     */
    @Override
    public void n(b0_2 videoSize) {
        PlayerListener listener = eventListener;
        if (listener != null) {
            listener.onVideoSizeChanged(this, videoSize.a, videoSize.b, 0, 0);
        }
    }

    @Override
    public void S(long timeMs, long durationMs) {

    }

    /**
     * This callback, like the other forwarding ones below, passes this object and its arguments to
     * a static method of v3_2 and adds nothing else.
     */
    @Override
    public void U(c0_2 trackGroups) {
        v3_2.I(this, trackGroups);
    }

    @Override
    public void a(boolean loading) {
        v3_2.F(this, loading);
    }

    @Override
    public void z(int playbackState) {
        v3_2.s(this, playbackState);
    }

    /**
     * The error's field a becomes the what code, extra is always 0, and prepared is left
     * unchanged.
     */
    @Override
    public void L(p3_2 error) {
        PlayerListener listener = eventListener;
        if (listener != null) {
            listener.onError(this, error.a, 0);
        }
    }

    @Override
    public void J(boolean playWhenReady) {
        v3_2.E(this, playWhenReady);
    }

    @Override
    public void P() {
        v3_2.z(this);
    }

    @Override
    public void V(int reason, int newPosition) {
        v3_2.G(this, reason, newPosition);
    }

    @Override
    public void b0(boolean shuffleModeEnabled) {
        v3_2.i(this, shuffleModeEnabled);
    }

    @Override
    public void h0(v4_2 timeline) {
        v3_2.J(this, timeline);
    }

    @Override
    public void k(o9.f_2 cues) {
        v3_2.e(this, cues);
    }

    /**
     * The per-context MediaSourceHelper builds the media source from the URL and the optional
     * headers, and I1 receives it; preparing is left to prepare or prepareAsync.
     */
    @Override
    public void setDataSource(String url, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        t_2 exoPlayer = player;
        if (exoPlayer != null) {
            exoPlayer.I1(MediaSourceHelper.getInstance(getContext()).createMediaSource(url, headers));
        }
    }

    @Override
    public void f0(b3_2 mediaMetadata) {
        v3_2.n(this, mediaMetadata);
    }

    @Override
    public void M(int state, boolean periodTransition) {
        v3_2.g(this, state, periodTransition);
    }

    /**
     * Returns the field as a t_2; the t3_2 locals elsewhere hold this same object.
     */
    public t_2 getPlayer() {
        return player;
    }

    @Override
    public void v0(boolean isPlaying) {
        v3_2.j(this, isPlaying);
    }

    @Override
    public void g0(p3_2 error) {
        v3_2.u(this, error);
    }

    @Override
    public void r0(long loadTimeMs) {
        v3_2.l(this, loadTimeMs);
    }

    @Override
    public void o(List list) {
        v3_2.d(this, list);
    }

    @Override
    public void m0(boolean b, int i1) {
        v3_2.v(this, b, i1);
    }


    @Override
    public void o0(t3_2 player, t3_2.f_2 events) {
        v3_2.h(this, player, events);
    }

    @Override
    public void s0(boolean b, int i) {
        v3_2.p(this, b, i);
    }

    @Override
    public void E(int repeatMode) {
        v3_2.b(this, repeatMode);
    }

    @Override
    public void D(b3_2 metadata) {
        v3_2.w(this, metadata);
    }

    @Override
    public void n0(long l) {
        v3_2.C(this, l);
    }

    @Override
    public void i0(t3_2.c_2 positionInfo) {
        v3_2.c(this, positionInfo);
    }

    @Override
    public void N(long l) {
        v3_2.B(this, l);
    }

    @Override
    public void j(Metadata metadata) {
        v3_2.o(this, metadata);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        v3_2.A(this, repeatMode);
    }

    @Override
    public void c0() {
        v3_2.D(this);
    }

    @Override
    public void A(boolean shuffleModeEnabled) {
        v3_2.k(this, shuffleModeEnabled);
    }

    @Override
    public void Z(int reason) {
        v3_2.x(this, reason);
    }

    @Override
    public void X(p_2 playbackParameters) {
        v3_2.f(this, playbackParameters);
    }

    @Override
    public void l(s3_2 playbackParameters) {
        v3_2.q(this, playbackParameters);
    }

    @Override
    public void a0(float videoVolume) {
    }

    @Override
    public void T(t7.e_2 deviceVolume) {
        v3_2.a(this, deviceVolume);
    }

    @Override
    public void d0(float audioVolume) {
        v3_2.L(this, audioVolume);
    }

    @Override
    public void Q(t3_2.k_2 oldPosition, t3_2.k_2 newPosition, int i) {
        v3_2.y(this, oldPosition, newPosition, i);
    }

    @Override
    public void R(w2_2 mediaItem, int mediaItemTransitionReason) {
        v3_2.m(this, mediaItem, mediaItemTransitionReason);
    }

    @Override
    public void Y(q4_2 timeline, int reason) {
        v3_2.H(this, timeline, reason);
    }

}
