package unnamed;

/** Stand-in for kotlinx.coroutines' internal flow markers: NULL stands for a null state value. */
public final class FlowMarkers {
    public static final MarkerToken NULL_MARKER = new MarkerToken("NULL");

    private FlowMarkers() {
    }
}
