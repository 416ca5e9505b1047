/* Stand-in for the ads SDK's vendor GPID settings (timeouts, cache lifetime, cancel-on-timeout flag). */
package unnamed;

public final class GpidOptions {
    public long timeoutMillis = 2000;
    public long shortTimeoutMillis = 50;
    public long cacheLifetimeMillis = 3600000;
    public boolean cancelOnTimeout = true;
}
