/*
 * Stand-in for the ads SDK's ad response stream listener (play-services-ads is not served).
 */
package unnamed;

public interface StreamListener {
}
