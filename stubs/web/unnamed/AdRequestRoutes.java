/*
 * Stand-in for the ads SDK's lookup of the report route an ad request takes (play-services-ads is
 * not served): the SDK derives it from the request's format, which the stand-in AdFormat does not
 * carry. Every request gets route 0, no route: RequestBuilder.create answers it with its no-op
 * report builder, so no report is made for it (none leaves this machine anyway).
 */
package unnamed;

public final class AdRequestRoutes {
    private AdRequestRoutes() {
    }

    public static int routeOf(AdRequestInfo request) {
        return 0;
    }
}
