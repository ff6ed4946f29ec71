/*
 * Requests transient audio focus for the music stream and forwards focus changes to a
 * FocusCallback. While it is allowed to duck, it halves the music volume, and it restores the
 * volume when focus returns. requestFocus stores the callback and registers focusChangeListener,
 * abandonFocus unregisters it, and release abandons focus and then drops the AudioManager and
 * callback.
 */
package uiutil;

import android.content.Context;
import android.media.AudioManager;

import config.AppContext;

public class AudioFocusHelper {
    public AudioManager audioManager;
    /**
     * The music volume captured just before halving; the gain branch compares against it to decide
     * whether to restore.
     */
    public int originalVolume;
    public FocusCallback callback;

    public interface FocusCallback {
        void onFocusLoss();
        void onFocusGain();
    }

    public AudioFocusHelper() {
        // Uses the app context from AppContext, which must be initialized before this
        // constructor runs.
        this(AppContext.getContext());
    }

    public AudioFocusHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public int requestFocus(FocusCallback callback) {
        this.callback = callback;
        if (audioManager != null) {
            return audioManager.requestAudioFocus(focusChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        // With no AudioManager available, the request is reported as granted.
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonFocus() {
        if (audioManager != null && focusChangeListener != null) {
            audioManager.abandonAudioFocus(focusChangeListener);
        }
    }

    public void release() {
        // Focus is abandoned first because that needs audioManager, which is nulled on the next
        // line.
        abandonFocus();
        audioManager = null;
        callback = null;
    }

    /**
     * Field initializers run before any constructor body, so this listener already exists when
     * requestFocus passes it.
     */
    public AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    // 重新获得焦点，音量恢复
                    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    // Restores only if the volume still equals the halved value, meaning it was
                    // not changed while ducked. For example, 7 is ducked to 7/2 = 3; on regain the
                    // current volume 3 equals 7/2, so 7 is set back.
                    if (originalVolume > 0 && currentVolume == originalVolume/2) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                originalVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                    }
                    if (callback != null) {
                        callback.onFocusGain();
                    }
                    break;

                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (callback != null) {
                        callback.onFocusLoss();
                    }
                    break;

                // Ducking happens only when a callback is set, and that callback hears
                // onFocusGain, not onFocusLoss, so playback continues at half volume.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    if (callback != null) {
                        // 音量减半
                        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        // A volume of 0 is neither stored nor changed, so a muted stream is left
                        // as it is.
                        if (volume > 0) {
                            originalVolume = volume;
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                    originalVolume/2, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                        }
                        callback.onFocusGain();
                    }
                    break;
            }
        }
    };
}
