/* Stand-in for WorkManager's progress updater (androidx.work.impl.utils.WorkProgressUpdater), whose database
   and log tag are package-private there: the database that a worker's progress is written to. */
package unnamed;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;

public final class ProgressUpdater {
    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");

    public final WorkDatabase database;

    public ProgressUpdater(WorkDatabase database) {
        this.database = database;
    }
}
