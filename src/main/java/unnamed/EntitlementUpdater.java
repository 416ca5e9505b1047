package unnamed;

/**
 * Keeps the user's entitlements as the backend last answered them (GalteviaTaskHolder kind 13
 * puts every non-empty answer into {@link #store}; screens read and observe it there).
 */
public final class EntitlementUpdater {
    public final MapMarkerDisplay store;

    public EntitlementUpdater(MapMarkerDisplay store) {
        this.store = store;
    }
}
