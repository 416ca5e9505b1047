/*
 * Builds one shared ConfigHolder at class load, using a SimpleLambda of kind 24 as its factory.
 */
package unnamed;

public abstract class ConfigDefaults {
    public static final ConfigHolder DEFAULT_CONFIG;

    static {
        SimpleLambda factory = new SimpleLambda((byte) 24);
        DEFAULT_CONFIG = new ConfigHolder(factory);
    }
}
