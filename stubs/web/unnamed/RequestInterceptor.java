package unnamed;

/** Stand-in for the ads SDK's request tracker a loader is built with. */
public final class RequestInterceptor {
}
