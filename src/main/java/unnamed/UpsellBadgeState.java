package unnamed;

/**
 * The map's Plus upsell badge: how often the user has interacted with the map, and whether the
 * badge is shown (it appears once the count reaches the remote threshold).
 */
public final class UpsellBadgeState {
    public final int interactionCount;
    public final boolean visible;

    public UpsellBadgeState(int interactionCount, boolean visible) {
        this.interactionCount = interactionCount;
        this.visible = visible;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UpsellBadgeState)) {
            return false;
        }
        UpsellBadgeState state = (UpsellBadgeState) other;
        return interactionCount == state.interactionCount && visible == state.visible;
    }

    @Override
    public int hashCode() {
        return interactionCount * 31 + (visible ? 1 : 0);
    }

    @Override
    public String toString() {
        return "UpsellBadgeState(interactionCount=" + interactionCount + ", visible=" + visible + ")";
    }
}
