package unnamed;

/** Stand-in for the ads SDK's native ad options of a load. */
public interface NativeAdConfigSource {
}
