package unnamed;

/**
 * Stand-in for the ads SDK's client singleton (play-services-ads is not served): the factory its
 * banner loaders are built with. ensureInitialized makes sure the SDK's client is set up before a
 * load; here nothing needs setting up.
 */
public final class SystemConfig {
    public static final SystemConfig shared = new SystemConfig();
    public static final SystemConfig instance = shared;

    public AdsLoaderFactory loaderFactory;

    private SystemConfig() {
    }

    public static void ensureInitialized() {
        AdRuntime.INSTANCE.lifecycle.start();
    }
}
