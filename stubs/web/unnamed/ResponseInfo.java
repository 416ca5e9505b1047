/*
 * Stand-in for the ads SDK's ad response as a request report records it (play-services-ads is not
 * served).
 */
package unnamed;

public final class ResponseInfo {
}
