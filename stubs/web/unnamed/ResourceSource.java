package unnamed;

/** Stands in for Compose text's default font family: the platform default typeface. */
public class ResourceSource implements FontSource {
}
