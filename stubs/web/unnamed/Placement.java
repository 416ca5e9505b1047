/*
 * Stand-in for the ads SDK's ad placement of a request (play-services-ads is not served): which
 * slot of the app the ad fills. AdRequestInfo carries it from its builder unread.
 */
package unnamed;

public final class Placement {
    public final String slot;

    public Placement(String slot) {
        this.slot = slot;
    }
}
