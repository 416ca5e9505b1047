package unnamed;

import androidx.work.Logger;

/** Stand-in for WorkManager's network request constraint controller: its log tag. */
public final class NetworkRequestConstraints {
    public static final String TAG = Logger.tagWithPrefix("NetworkRequestConstraintController");

    private NetworkRequestConstraints() {
    }
}
