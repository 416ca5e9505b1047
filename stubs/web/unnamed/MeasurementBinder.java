/*
 * Stand-in for the measurement SDK's service binder (play-services-measurement is not served): the
 * service its posted tasks run on.
 */
package unnamed;

public final class MeasurementBinder {
    public final MeasurementService service;

    public MeasurementBinder(MeasurementService service) {
        this.service = service;
    }
}
