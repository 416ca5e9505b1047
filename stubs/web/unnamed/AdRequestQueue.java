/*
 * Stand-in for the ads SDK's queue of pending ad requests (play-services-ads is not served).
 */
package unnamed;

public interface AdRequestQueue {
}
