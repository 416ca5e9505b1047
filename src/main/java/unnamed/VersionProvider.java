/*
 * Singleton returning VersionSource.currentVersion(), read again on each getVersion call.
 */
package unnamed;

public final class VersionProvider {
    public static final VersionProvider INSTANCE = new VersionProvider();

    public final int getVersion() {
        return VersionSource.currentVersion();
    }
}
