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
    public AppStore appStore;
    public UploadPolicy uploadPolicy;
    public boolean initialized;
    public boolean started;
    public long lastUploadTrigger;
    public AppMetadata appMetadata;
    private final Scheduler scheduler = new Scheduler();

    /** The service's worker thread: the one thread its stores may be used on. */
    public static final class Scheduler {
        private volatile Thread worker;

        public void checkOnWorkerThread() {
            Thread current = Thread.currentThread();
            if (worker == null) {
                worker = current;
            } else if (worker != current) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }

    public void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void checkStarted() {
        if (!started) {
            throw new IllegalStateException("Service not started");
        }
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public MeasurementConfig getConfig() {
        return config;
    }

    public MeasurementLog getLogger() {
        return log;
    }

    public long getClock() {
        return System.currentTimeMillis();
    }

    /** Sends the next queued bundle of the app (any app when null) older than the cutoff; this stand-in keeps no queue, so none is sent. */
    public boolean uploadNext(String appId, long cutoffMillis) {
        return false;
    }

    public void triggerUpload(String appId, long nowMillis) {
        lastUploadTrigger = nowMillis;
    }

    public void applyAppMetadata(AppMetadata metadata) {
        appMetadata = metadata;
    }

    public void dispatchAppMetadata(AppMetadata metadata) {
        appMetadata = metadata;
    }

    public static void checkComponent(Object component) {
        requireInitialized(component);
    }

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
