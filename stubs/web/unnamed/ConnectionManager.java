package unnamed;

/**
 * Stands in for Room's connection manager (2.7): the configuration, whether the first connection
 * has configured the database, and the delegate told of later opens.
 */
public class ConnectionManager {
    public final Object configuration;
    public final Object openDelegate;
    public boolean isConfigured;
    public boolean isInitializing;

    public ConnectionManager(DatabaseConfig configuration, OpenCallback openDelegate) {
        this.configuration = configuration;
        this.openDelegate = openDelegate;
    }

    /** The first connection sets the journal mode and the defaults, then marks the database configured. */
    public void configureConnection(DbConnection connection) {
        JournalMode mode = ((DatabaseConfig) configuration).journalMode;
        if (mode == JournalMode.WRITE_AHEAD_LOGGING) {
            connection.database.enableWriteAheadLogging();
            connection.execSQL("PRAGMA synchronous = NORMAL");
        } else {
            connection.execSQL("PRAGMA synchronous = FULL");
        }
        applyDefaults(connection);
        isConfigured = true;
        ((OpenCallback) openDelegate).onOpen(connection);
    }

    public static void applyDefaults(DbConnection connection) {
        connection.execSQL("PRAGMA foreign_keys = ON");
    }
}
