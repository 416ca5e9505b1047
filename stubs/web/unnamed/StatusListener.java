package unnamed;

/** Stands in for a firebase-auth internal: told each status an API call ends with. */
public interface StatusListener {
    void onStatus(com.google.android.gms.common.api.Status status);
}
