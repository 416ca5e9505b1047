/*
 * Stand-in for the ads SDK's collected-signal interface (play-services-ads is not served).
 */
package unnamed;

public interface SignalData {
}
