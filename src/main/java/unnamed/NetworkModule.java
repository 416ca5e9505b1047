package unnamed;

/** The app's dependency module that provides the HTTP client's disk cache (20 MiB under the cache directory). */
public final class NetworkModule {
}
