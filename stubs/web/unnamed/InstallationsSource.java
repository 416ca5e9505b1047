package unnamed;

import com.google.android.gms.tasks.Task;

/** Stand-in for the installations API as firebase-messaging's RPC reads it: the auth token and the installation id. */
public interface InstallationsSource {
    Task<TokenResult> fetchAuthToken();

    Task<String> fetchId();
}
