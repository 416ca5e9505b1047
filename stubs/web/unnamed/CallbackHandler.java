/*
 * Stand-in for the handler of an ad request's callbacks in the ads SDK (play-services-ads is not served); AdRequestInfo only carries it.
 */
package unnamed;

public final class CallbackHandler {
}
