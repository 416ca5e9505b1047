/*
 * Holds one CacheStore and one NoOpMonitoringLogger, both created once when the class is
 * initialized and shared by every user through static fields.
 */
package unnamed;

public abstract class SharedInstances {

    public static final CacheStore sharedCache;
    public static final NoOpMonitoringLogger sharedLogger;

    static {
        sharedCache = new CacheStore();
        sharedLogger = new NoOpMonitoringLogger();
    }

}
