package unnamed;

/** Stands in for Compose text's FontFamily: where a typeface comes from. */
public interface FontSource {
}
