package unnamed;

import android.os.DeadObjectException;

/** Stand-in for the Play services client the ads SDK connects with: its connected service. */
public interface pc6 {
    Object getService() throws DeadObjectException;
}
