package unnamed;

/**
 * Made by PolyHolder's default provider role (nothing constructs it): the alert service and the
 * value it recalculates with; it holds them.
 */
public final class AlertRecalculationHandler {
    public final AlertConfigService alertService;
    public final Object value;

    public AlertRecalculationHandler(AlertConfigService alertService, Object value) {
        this.alertService = alertService;
        this.value = value;
    }
}
