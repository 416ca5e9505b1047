package unnamed;

/**
 * Stand-in for firebase-auth's action code settings as its REST request writes them (firebase-auth
 * is not served): where the e-mail link continues and which apps may open it.
 */
public final class ContinueSettings {
    public String url;
    public String iosBundleId;
    public String iosAppStoreId;
    public String androidPackageName;
    public boolean androidInstallApp;
    public String androidMinimumVersion;
    public boolean canHandleCodeInApp;
    public String dynamicLinkDomain;
    public String linkDomain;
}
