package unnamed;

/** Stand-in for ExoPlayer's TimestampAdjuster (copy bundled in the ads SDK). */
public class zv7 {
}
