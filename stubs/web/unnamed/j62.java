package unnamed;

/**
 * Stand-in for the licence checker library's LicenseValidator (the Play licensing library is
 * not served): one pending check with its policy, device limiter, callback, nonce, package and
 * version code.
 */
public class j62 {
    public final ey3 policy;
    public final Object deviceLimiter;
    public final TaggedHolder4 callback;
    public final int nonce;
    public final String packageName;
    public final String versionCode;

    public j62(ey3 policy, Object deviceLimiter, TaggedHolder4 callback, int nonce, String packageName, String versionCode) {
        this.policy = policy;
        this.deviceLimiter = deviceLimiter;
        this.callback = callback;
        this.nonce = nonce;
        this.packageName = packageName;
        this.versionCode = versionCode;
    }
}
