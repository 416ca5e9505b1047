package unnamed;

/** Stand-in for the build details a Play services integrity client is built with. */
public final class AppBuildInfo {
    public final long versionCode;

    public AppBuildInfo(long versionCode) {
        this.versionCode = versionCode;
    }
}
