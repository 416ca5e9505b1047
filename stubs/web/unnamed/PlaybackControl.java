/*
 * Stand-in for the ads SDK's video player control (play-services-ads is not served): told when
 * the player's audio focus changed, to apply its volume.
 */
package unnamed;

public interface PlaybackControl {

    void onAudioFocusChanged();
}
