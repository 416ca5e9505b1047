/*
 * Stand-in for the ads SDK's load request (play-services-ads is not served) as TypedHolder.load
 * reads it: the request's configuration.
 */
package unnamed;

public final class LoadRequest {
    public final Object config;

    public LoadRequest(Object config) {
        this.config = config;
    }
}
