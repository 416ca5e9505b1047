/*
 * Tracks audio focus for playback as a one-byte state and asks the platform AudioManager for
 * focus, building the focus request once and reusing it. setAudioAttributes must supply non-null
 * attributes before requestFocus can do more than drop focus. requestFocus then either asks for
 * focus or reports the current state, abandonFocus gives focus back, and release does both and
 * detaches the listener. Every state change goes through setFocusState, which maps state 4 to a
 * 0.2 volume multiplier and any other state to 1.0, and signals the listener only when that
 * multiplier changes.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class AudioFocusController {

    public final LazyValue audioManagerHolder;
    public PlaybackAttributes audioAttributes;
    /**
     * 1 when the last attributes given were non-null, else 0; requestFocus treats anything but 1
     * as having no attributes.
     */
    public int attributesSet;
    public PlayerCallbacks listener;
    public final Handler handler;
    /**
     * Built on the first request with shouldDelay true and never cleared afterwards, not even by
     * release.
     */
    public FocusRequestHolder focusRequest;

    public byte focusState;
    /**
     * Starts at 1.0, which matches the initial state 0.
     */
    public float volumeMultiplier = 1.0F;

    public AudioFocusController(Context context, Looper handlerLooper, PlayerCallbacks onFocusChangeListener) {
        audioManagerHolder = LazyValues.of(new AudioManagerSupplier(context));
        listener = onFocusChangeListener;
        handler = new Handler(handlerLooper);
        focusState = 0;
    }

    public final void setAudioAttributes(PlaybackAttributes attributes) {
        if (!Objects.equals(audioAttributes, attributes)) {
            audioAttributes = attributes;
            attributesSet = attributes != null ? 1 : 0;
        }
    }

    /**
     * Returns 1 when playback may go on, -1 when focus was refused and 0 in state 3. With
     * forceNone 1 or no attributes it drops focus and returns 1, with shouldDelay true it asks the
     * platform, and otherwise it only reports the current state.
     */
    public final int requestFocus(int forceNone, boolean shouldDelay) {
        if (forceNone == 1 || attributesSet != 1) {
            abandonFocus();
            setFocusState(0);
            return 1;
        }

        if (shouldDelay) {
            // State 2 already holds focus, so no second platform request is made.
            if (focusState == 2) {
                return 1;
            }

            if (focusRequest == null) {
                PlaybackAttributes empty = PlaybackAttributes.DEFAULT;
                if (audioAttributes == null) {
                    throw null;
                }

                FocusChangeListener listener = new FocusChangeListener(this);

                FocusRequestHolder request = new FocusRequestHolder(listener, handler, audioAttributes);
                focusRequest = request;
            }

            AudioManager manager = (AudioManager) audioManagerHolder.get();

            int sdkInt = Build.VERSION.SDK_INT;
            int gain;
            // From API 26 the prebuilt AudioFocusRequest is used. Older releases pass the
            // listener, a stream type and duration hint 1 (AUDIOFOCUS_GAIN).
            if (sdkInt >= 26) {
                gain = manager.requestAudioFocus((AudioFocusRequest) focusRequest.platformRequest);
            } else {
                AudioManager.OnAudioFocusChangeListener changeListener = focusRequest.changeListener;
                PlaybackAttributes attributes = focusRequest.attributes;
                // Music stream unless the attributes name another one
                int streamType = 3;
                if (sdkInt >= 26) {
                    try {
                        int volumeControlStream = attributes.toPlatformAttributes().getVolumeControlStream();
                        if (volumeControlStream != Integer.MIN_VALUE) {
                            streamType = volumeControlStream;
                        }
                    } catch (RuntimeException ignored) {
                    }
                }
                gain = manager.requestAudioFocus(changeListener, streamType, 1);
            }

            // The platform returns 1 for granted and 2 for delayed, and both become state 2.
            // Anything else, such as 0 for failed, becomes state 1.
            if (gain != 1 && gain != 2) {
                setFocusState(1);
                return -1;
            } else {
                setFocusState(2);
                return 1;
            }
        } else {
            // No platform call on this path. For example, state 1 gives -1, state 3 gives 0, and
            // states 0, 2 and 4 give 1.
            if (focusState == 1) {
                return -1;
            }
            if (focusState == 3) {
                return 0;
            }
            return 1;
        }
    }

    public final void release() {
        // The listener is dropped before the state reset, so the final setFocusState sends it no
        // message.
        listener = null;
        abandonFocus();
        setFocusState(0);
    }

    public final void abandonFocus() {
        // In states 0 and 1 focus is not held, so there is nothing to give back. A missing request
        // means focus was never asked for.
        if (focusState == 1 || focusState == 0) {
            return;
        }

        if (focusRequest == null) {
            return;
        }

        AudioManager manager = (AudioManager) audioManagerHolder.get();

        // This must mirror the branch in requestFocus: the AudioFocusRequest object on API 26 and
        // later, the listener on older releases.
        if (Build.VERSION.SDK_INT >= 26) {
            AudioFocusCompat.abandonRequest(manager, (AudioFocusRequest) focusRequest.platformRequest);
        } else {
            manager.abandonAudioFocus(focusRequest.changeListener);
        }
    }

    public final void setFocusState(int state) {
        if (focusState == state) {
            return;
        }

        focusState = (byte) state;

        float newMultiplier = state == 4 ? 0.2F : 1.0F;

        // Example: going from 2 to 4 changes 1.0 to 0.2 and sends message 34, while going from 2
        // to 1 keeps 1.0 and sends nothing.
        if (volumeMultiplier != newMultiplier) {
            volumeMultiplier = newMultiplier;

            if (listener != null) {
                listener.messageHandler.send(34);
            }
        }
    }
}
