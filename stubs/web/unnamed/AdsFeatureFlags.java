package unnamed;

/** Stand-in for the ads SDK's internals (play-services-ads is not served): its feature flags with their default values (no flag service is present, so each keeps its default). */
public final class AdsFeatureFlags {
    /** The newest lite SDK version the client may use (0: none). */
    public static final Flag LITE_SDK_VERSION = new Flag(0L);
    public static final Flag ADAPTER_CREATOR_ENABLED = new Flag(Boolean.FALSE);

    private AdsFeatureFlags() {
    }

    /** One flag and its value. */
    public static final class Flag {
        private final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
