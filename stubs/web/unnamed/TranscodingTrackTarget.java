/* Stand-in for the subtitle-transcoding track output (ExoPlayer's SubtitleTranscodingTrackOutput) of the ExoPlayer copy inside the ads SDK:
   wraps the track a text track is written to, with the parser factory, until the tracks end. */
package unnamed;

public final class TranscodingTrackTarget implements TrackTarget {
    public final TrackTarget delegate;
    public final TranscoderFactory factory;
    public boolean tracksEnded;

    public TranscodingTrackTarget(TrackTarget delegate, TranscoderFactory factory) {
        this.delegate = delegate;
        this.factory = factory;
    }
}
