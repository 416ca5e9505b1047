/* Stand-in for the extractor output (ExoPlayer's ExtractorOutput) of the ExoPlayer copy inside the ads SDK. */
package unnamed;

public interface ExtractorSink {
    TrackSink openTrack(int id, int type);

    void setSeekIndex(SeekIndex seekIndex);

    void release();
}
