package unnamed;

/** The app's dependency module that provides the key-value cache over the key-value store. */
public final class StoreModule {
}
