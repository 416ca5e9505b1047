/*
 * Message class built on DataSource, with three private int fields and one default instance
 * created and registered in its static initializer. The policy getters map their stored ints
 * through BaseCodec.mapOrdinal. dispatch answers numbered requests with schema info, new or
 * default instances, a wrapper or a lookup.
 */
package unnamed;

public final class SettingsMessage7 extends DataSource {
    private int storagePolicy;
    private int cachePolicy;
    private int flags;
    private static final SettingsMessage7 DEFAULT_INSTANCE;

    /**
     * A mapOrdinal result of 0 is returned as 1, and any other result is returned unchanged.
     */
    public final int getCachePolicy() {
        int ordinal = BaseCodec.mapOrdinal(this.cachePolicy);
        return ordinal == 0 ? 1 : ordinal;
    }

    /**
     * Same rule as getCachePolicy, applied to the storage policy.
     */
    public final int getStoragePolicy() {
        int ordinal = BaseCodec.mapOrdinal(this.storagePolicy);
        return ordinal == 0 ? 1 : ordinal;
    }

    @Override
    public final Object dispatch(int method) {
        // 3 returns MessageInfo built from the default instance, an empty string and five objects;
        // 4 a new empty message; 5 a GeneratedWrapper around the default; 6 the default itself; 7
        // the DataSource lookup for this class. Every other number returns null.
        switch (method) {
            case 3:
                String empty = "";
                DefaultValue verifier = DefaultValue.VALUE;
                Object[] objects = new Object[]{empty, empty, verifier, empty, verifier};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new SettingsMessage7();
            case 5:
                return new GeneratedWrapper(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return DataSource.lookup(SettingsMessage7.class);
            default:
                return null;
        }
    }

    public SettingsMessage7() {
    }

    static {
        // The default instance must exist before registration, because dispatch cases 3, 5 and 6
        // return or wrap it.
        SettingsMessage7 instance = new SettingsMessage7();
        DEFAULT_INSTANCE = instance;
        DataSource.registerDefault(SettingsMessage7.class, instance);
    }
}
