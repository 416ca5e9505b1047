/*
 * Stand-in for the ads SDK's video ad player view (play-services-ads is not served): its listener,
 * audio focus and player, which DispatchRunnable posts calls to.
 */
package unnamed;

public abstract class PlayerHost {
    public PlayerListener listener;
    public AudioFocusController2 audioFocus;
    public ExoPlayerWrapper player;
}
