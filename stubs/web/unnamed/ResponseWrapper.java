package unnamed;

/** Stand-in for the ads SDK's loader configuration: the native ad config and the runtime options. */
public final class ResponseWrapper {
    public final SettingsBody adConfig;
    public final Object runtimeOptions;

    public ResponseWrapper(SettingsBody adConfig, Object runtimeOptions) {
        this.adConfig = adConfig;
        this.runtimeOptions = runtimeOptions;
    }
}
