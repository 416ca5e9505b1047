/* Stand-in for the extractor output (ExoPlayer's ExtractorOutput) of the ExoPlayer copy inside the ads SDK: tracks by id and type. */
package unnamed;

public interface ExtractorTarget {
    TrackTarget openTrack(int id, int type);

    /** Called once all tracks are known (endTracks). */
    void invalidateAll();

    /** Receives the seek map (seekMap). */
    void attachListener(PositionIndex positionIndex);
}
