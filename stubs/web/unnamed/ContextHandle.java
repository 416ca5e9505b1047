/*
 * Stand-in for the context an ad request is made in in the ads SDK (play-services-ads is not served); AdRequestInfo only carries it.
 */
package unnamed;

public final class ContextHandle {
}
