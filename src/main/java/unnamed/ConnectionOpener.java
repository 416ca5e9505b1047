package unnamed;

/** Opens a database connection to a file name (":memory:" for an in-memory database). */
public interface ConnectionOpener {
    DbConnection open(String fileName);
}
