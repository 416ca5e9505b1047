/* Stand-in for the remote-config SDK's throttled-fetch exception (FirebaseRemoteConfigFetchThrottledException). */
package unnamed;

public class RemoteFetchException extends Exception {
    public final long throttleEndTimeMillis;

    public RemoteFetchException(long throttleEndTimeMillis) {
        super("Fetch was throttled.");
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }
}
