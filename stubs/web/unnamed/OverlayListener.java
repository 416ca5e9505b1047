package unnamed;

/** Stand-in for the ads SDK's listener of an ad overlay (an SDK internal; the SDK is not in the build). */
public interface OverlayListener {
}
