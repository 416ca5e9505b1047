package unnamed;

/** Stand-in for ExoPlayer's Extractor (ads SDK copy), as made by the extension loader. */
public interface fl5 {
}
