/*
 * Tracks whether this listener holds audio focus and tells playbackControl each time that may have
 * changed. updateFocus must be called after playWhenReady, paused or volume change: it requests
 * transient focus when all three allow playback and focus is not yet held, and abandons focus when
 * they no longer do. The system also pushes changes through onAudioFocusChange.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class AudioFocusController2 implements AudioManager.OnAudioFocusChangeListener {

    public final AudioManager audioManager;
    public final PlaybackControl playbackControl;
    public boolean focusGranted;
    public boolean playWhenReady;
    public boolean paused;
    public float volume = 1.0f;

    public AudioFocusController2(Context context, PlaybackControl callback) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        playbackControl = callback;
    }

    public final void updateFocus() {
        final boolean previouslyHadFocus = focusGranted;
        final boolean shouldHoldFocus = playWhenReady && !paused && volume > 0;
        if (shouldHoldFocus) {
            if (!previouslyHadFocus) {
                if (audioManager != null) {
                    // Runs only on the transition from not holding to wanting focus, so repeated
                    // calls while focus is held make no new request.
                    final int status = audioManager.requestAudioFocus(
                            this,
                            AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                    );
                    // A denied request leaves focusGranted false, yet the callback below still
                    // fires so playback can react.
                    focusGranted = (status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
                }
                // This fires even when audioManager is null, in which case focusGranted stays
                // unchanged.
                playbackControl.onAudioFocusChanged();
            }
        } else {
            if (previouslyHadFocus) {
                if (audioManager != null) {
                    int status = audioManager.abandonAudioFocus(this);
                    // focusGranted stays true only if the abandon call reports failure, so the
                    // next updateFocus that wants no focus tries to abandon again.
                    focusGranted = (status == AudioManager.AUDIOFOCUS_REQUEST_FAILED);
                }
                playbackControl.onAudioFocusChanged();
            }
        }
    }

    @Override
    public final void onAudioFocusChange(int status) {
        // Gain codes are positive and loss codes negative, so any loss, transient or permanent,
        // clears focusGranted.
        focusGranted = (status > 0);
        playbackControl.onAudioFocusChanged();
    }
}
