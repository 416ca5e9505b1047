/*
 * Stand-in for the ads SDK's parcelable version of the Lite SDK (play-services-ads is not served).
 */
package unnamed;

public final class SdkVersionInfo {
    public final String versionName;

    public SdkVersionInfo(String versionName) {
        this.versionName = versionName;
    }
}
