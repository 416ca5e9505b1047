/*
 * Holds client configuration read from a ConfigBuilder. The two header multimaps are passed to new
 * StringMultimap instances, while the cache, HTTP, auth, logging and timeout configs are stored as
 * the builder's objects.
 */
package unnamed;

public final class RuntimeOptions {
   public final CacheConfig cacheConfig;
   public final HttpConfig httpConfig;
   public final TimeoutConfig timeoutConfig;
   public final AuthConfig authConfig;
   public final StringMultimap primaryHeaders;
   public final StringMultimap defaultHeaders;
   public final LoggingConfig loggingConfig;
   /**
    * Built once, from a fresh ConfigBuilder, when the class initialises.
    */
   public static final RuntimeOptions DEFAULT = new RuntimeOptions(new ConfigBuilder((byte) 5));

   public RuntimeOptions(final ConfigBuilder builder) {
      super();
      this.httpConfig = (HttpConfig)builder.httpConfig;
      this.cacheConfig = (CacheConfig)builder.cacheConfig;
      this.authConfig = (AuthConfig)builder.authConfig;
      this.primaryHeaders = new StringMultimap((StringMultimap)builder.primaryHeaders);
      this.defaultHeaders = new StringMultimap((StringMultimap)builder.defaultHeaders);
      this.loggingConfig = (LoggingConfig)builder.loggingConfig;
      this.timeoutConfig = (TimeoutConfig)builder.timeoutConfig;
   }

}
