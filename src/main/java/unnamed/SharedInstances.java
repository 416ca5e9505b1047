package unnamed;

public abstract class SharedInstances {

    public static final CacheStore sharedCache;
    public static final EventHandler sharedLogger;

    static {
        sharedCache = new CacheStore();
        sharedLogger = new EventHandler((byte) 13);
    }

}
