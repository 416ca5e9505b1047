package unnamed;

/**
 * Screen states shared across screens for the whole process. mapUpsellBadge is the map's Plus upsell badge:
 * how often the map was used (interactionCount) and whether the badge shows; it starts hidden at 0.
 */
public final class SharedStates {
    public static final StateHolder mapUpsellBadge = new StateHolder(new UpsellBadgeState(0, false));

    private SharedStates() {
    }
}
