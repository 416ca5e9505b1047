package unnamed;

/**
 * What PolyHolder's default provider role reads beside the alert service (a Dagger role nothing
 * constructs): it holds the value the recalculation handler gets.
 */
public final class AlertRecalculationSource {
    public final Object f;

    public AlertRecalculationSource(Object f) {
        this.f = f;
    }
}
