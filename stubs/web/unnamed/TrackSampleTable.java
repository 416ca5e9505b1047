/*
 * Stand-in for the sample table of a track in the ExoPlayer copy inside the ads SDK (not public
 * API); SampleIndexProvider is asked about it.
 */
package unnamed;

public final class TrackSampleTable {
}
