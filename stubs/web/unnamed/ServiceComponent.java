package unnamed;

/** Stands in for a measurement SDK internal: a part of the measurement service that reaches the service through service. */
public class ServiceComponent {
    public final Object service;

    public ServiceComponent(Object service) {
        this.service = service;
    }
}
