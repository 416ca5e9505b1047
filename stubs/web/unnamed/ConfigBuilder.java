/*
 * Stand-in for the ads SDK's builder of runtime options (play-services-ads is not served; the
 * kind byte is its R8 class-merge tag): a fresh builder holds empty configs and header maps.
 */
package unnamed;

public final class ConfigBuilder {
    public final byte kind;
    public Object httpConfig = new HttpConfig();
    public Object cacheConfig = new CacheConfig();
    public Object authConfig = new AuthConfig();
    public Object primaryHeaders = new StringMultimap();
    public Object defaultHeaders = new StringMultimap();
    public Object loggingConfig = new LoggingConfig();
    public Object timeoutConfig = new TimeoutConfig();

    public ConfigBuilder(byte kind) {
        this.kind = kind;
    }
}
