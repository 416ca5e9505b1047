/*
 * Stand-in for where an ad request comes from in the ads SDK (play-services-ads is not served); AdRequestInfo only carries it.
 */
package unnamed;

public final class Origin {
}
