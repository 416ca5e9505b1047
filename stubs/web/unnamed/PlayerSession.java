/*
 * Stand-in for the ads SDK's session of its bundled video player (play-services-ads is not served):
 * the player's audio focus control and the player itself.
 */
package unnamed;

import java.io.IOException;

public final class PlayerSession {
    public final FocusControl focusControl;
    public final VolumePlayer player;

    public PlayerSession(FocusControl focusControl, VolumePlayer player) {
        this.focusControl = focusControl;
        this.player = player;
    }

    /** Requests audio focus for the player. */
    public interface FocusControl {
        void request() throws IOException;
    }

    /** The bundled player, as far as its volume goes. */
    public interface VolumePlayer {
        void setVolume(float volume) throws IOException;
    }
}
