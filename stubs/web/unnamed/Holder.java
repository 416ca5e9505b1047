/*
 * Stand-in for Compose 1.8's ShouldPauseCallback (not in Compose 1.7.5): asked between steps of a
 * paused composition whether to pause.
 */
package unnamed;

public interface Holder {
    boolean shouldPause();
}
