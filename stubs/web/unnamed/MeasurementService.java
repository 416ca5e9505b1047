package unnamed;

/**
 * Stands in for the measurement SDK's internal service object (play-services-measurement is not
 * served): it holds the log, store, config, helpers and event recorder that its components use.
 */
public class MeasurementService {
    public interface IdProvider {
        String currentId();
    }

    public final MeasurementLog log = new MeasurementLog();
    public final MeasurementStore store = new MeasurementStore();
    public final MeasurementConfig config = new MeasurementConfig();
    public final MeasurementUtils utils = new MeasurementUtils();
    public final EventRecorder recorder = new EventRecorder();
    public String appInstanceId;

    public IdProvider idProvider() {
        return () -> appInstanceId;
    }

    /** The SDK checks that a component was set up before use; a missing one is an error. */
    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireReady(Object component) {
        requireInitialized(component);
    }

    public static void requireActive(Object component) {
        requireInitialized(component);
    }
}
