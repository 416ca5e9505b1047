package unnamed;

/** Stand-in for ExoPlayer's TsPayloadReader.TrackIdGenerator (copy bundled in the ads SDK). */
public class o06 {
}
