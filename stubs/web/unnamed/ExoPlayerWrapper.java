/*
 * Stand-in for the ads SDK's wrapper of its bundled video player (play-services-ads is not
 * served): its current session, or null before the player is prepared.
 */
package unnamed;

public final class ExoPlayerWrapper {
    public PlayerSession session;
}
