// Stand-in for the iplayer library's VideoPlayer (com.android.iplayer is not served here): holds its data source and play state.
package com.android.iplayer.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.android.iplayer.controller.PlayerConfig;
import com.android.iplayer.controller.StandardController;
import com.android.iplayer.listener.PlayerActionListener;
import com.android.iplayer.model.PlayerState;

/**
 * No video is decoded on this host. The player asks the listener for its decoder (createPlayer)
 * and holds it, and walks the states a real player reports: prepareAsync gives STATE_PREPARE,
 * then STATE_START on the main thread (unless the controller's config turns auto play off);
 * onPause/onResume give STATE_PAUSE/STATE_START, onReset STATE_RESET, onDestroy STATE_DESTROY.
 * A missing data source ends in STATE_ERROR. The video never ends by itself.
 */
public class VideoPlayer extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private StandardController controller;
    private PlayerActionListener listener;
    private Object mediaPlayer;
    private String dataSource;
    private PlayerState state = PlayerState.STATE_RESET;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setController(StandardController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public StandardController getController() {
        return controller;
    }

    /** Makes a StandardController, sets it and returns it. */
    public StandardController createController() {
        StandardController c = new StandardController(getContext());
        setController(c);
        return c;
    }

    public void setOnPlayerActionListener(PlayerActionListener listener) {
        this.listener = listener;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getDataSource() {
        return dataSource;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public boolean isPlaying() {
        return state == PlayerState.STATE_START;
    }

    // Display, loop and network settings: no effect on a player that decodes nothing.
    public void setZoomModel(int zoomModel) {
    }

    public void setLoop(boolean loop) {
    }

    public void setProgressCallBackSpaceMilliss(int millis) {
    }

    public void setContinuityPlay(boolean continuityPlay) {
    }

    public void setMobileNetwork(boolean mobileNetwork) {
    }

    public void setLandscapeWindowTranslucent(boolean translucent) {
    }

    /** Gets the decoder from the listener. */
    public void initPlayer() {
        if (mediaPlayer == null && listener != null) {
            mediaPlayer = listener.createPlayer();
        }
    }

    public void prepareAsync() {
        initPlayer();
        // Only a null or empty source fails here; the library's player also reports an error for a
        // source it cannot open or decode.
        if (dataSource == null || dataSource.isEmpty()) {
            setState(PlayerState.STATE_ERROR, "no data source");
            return;
        }
        setState(PlayerState.STATE_PREPARE, "preparing " + dataSource);
        // Nothing is loaded: STATE_START follows on the next main-loop turn, where the library's
        // player waits for its decoder to finish preparing.
        main.post(new Runnable() {
            @Override
            public void run() {
                if (state != PlayerState.STATE_PREPARE) {
                    return;
                }
                PlayerConfig config = controller == null ? null : controller.getPlayerConfig();
                if (config == null || config.isAutoPlay()) {
                    setState(PlayerState.STATE_START, "playing " + dataSource);
                }
            }
        });
    }

    /** Plays the same data source again from the start. */
    public void replay() {
        prepareAsync();
    }

    public void onPause() {
        if (state == PlayerState.STATE_START) {
            setState(PlayerState.STATE_PAUSE, "paused");
        }
    }

    public void onResume() {
        if (state == PlayerState.STATE_PAUSE) {
            setState(PlayerState.STATE_START, "playing " + dataSource);
        }
    }

    public void onReset() {
        mediaPlayer = null;
        setState(PlayerState.STATE_RESET, "reset");
        restoreWindow();
    }

    public void onDestroy() {
        mediaPlayer = null;
        setState(PlayerState.STATE_DESTROY, "destroyed");
        restoreWindow();
    }

    /** Whether the page may handle back; the stand-in is never full screen, so always. */
    public boolean isBackPressed() {
        return true;
    }

    /**
     * Called when the player gives the window back (on reset and destroy). The stand-in changes no
     * window style; subclasses may re-apply the page's own.
     */
    protected void restoreWindow() {
    }

    private void setState(PlayerState newState, String message) {
        state = newState;
        if (controller != null) {
            controller.onPlayerState(newState, message);
        }
        if (listener != null) {
            listener.onPlayerState(newState, message);
        }
    }
}
