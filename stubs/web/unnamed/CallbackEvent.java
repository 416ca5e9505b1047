/*
 * Stand-in for the ads SDK's event of a request report (play-services-ads is not served).
 */
package unnamed;

public final class CallbackEvent {
}
