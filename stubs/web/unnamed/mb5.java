/*
 * Stand-in for the track selection parameters of the ExoPlayer copy inside the ads SDK (mb5, R8
 * name kept; not public API). MultiStateHolder kind 10 passes them to each TrackCandidate.
 */
package unnamed;

public class mb5 {
}
