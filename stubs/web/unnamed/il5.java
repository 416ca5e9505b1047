package unnamed;

/** Stand-in for ExoPlayer's ExtractorOutput (copy bundled in the ads SDK). */
public interface il5 {
}
