package unnamed;

import android.content.ServiceConnection;

/** Stand-in for the Play services marker of a service connection that the ConnectionTracker does not record. */
public interface UntrackedConnection extends ServiceConnection {
}
