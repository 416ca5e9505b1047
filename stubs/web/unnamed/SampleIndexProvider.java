/*
 * Stand-in for the ExoPlayer copy's provider of a track's default sample value (inside the ads SDK,
 * not public API).
 */
package unnamed;

public interface SampleIndexProvider {

    long getDefaultValue(TrackSampleTable trackSampleTable);
}
