package unnamed;

/** Stand-in for the ads SDK's client of a full-screen ad (an SDK internal; the SDK is not in the build). */
public final class AdClient {
}
