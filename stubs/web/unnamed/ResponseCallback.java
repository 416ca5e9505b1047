/*
 * Stand-in for the ads SDK's ad response callback (play-services-ads is not served): what an ad
 * request's answer is handed to.
 */
package unnamed;

public interface ResponseCallback {
}
