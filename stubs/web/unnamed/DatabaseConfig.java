package unnamed;

import android.content.Context;

/** Stands in for Room's DatabaseConfiguration: the context databases live under and the journal mode. */
public class DatabaseConfig {
    public final Context context;
    public final JournalMode journalMode;

    public DatabaseConfig(Context context, JournalMode journalMode) {
        this.context = context;
        this.journalMode = journalMode;
    }
}
