/*
 * Stand-in for an ad request's format in the ads SDK (play-services-ads is not served); AdRequestInfo only carries it.
 */
package unnamed;

public final class AdFormat {
}
