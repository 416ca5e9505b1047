/*
 * Stand-in for the timeout part of the ads SDK's runtime options of an ad request (play-services-ads is
 * not served); RuntimeOptions only carries it.
 */
package unnamed;

public final class TimeoutConfig {
}
