package unnamed;

/**
 * Stand-in for the ads SDK's callback of its ad overlay launcher (an SDK internal; the SDK is not in
 * the build): what the launcher reports to once the overlay activity is started. Nothing of the app
 * calls it. (MapStateConsumer's {@code new OverlayCallback(fragment, (byte) 0)} is another class, a
 * map overlay callback, if that file enters the web.)
 */
public final class OverlayCallback {
}
