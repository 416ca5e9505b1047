/*
 * Stand-in for the ads SDK's ad event that an ad overlay sends when it closes with a reason (its
 * listener's j2(reason); play-services-ads is not served).
 */
package unnamed;

public final class AdOverlayEvent {
    public static final AdOverlayEvent CLOSED = new AdOverlayEvent();
}
