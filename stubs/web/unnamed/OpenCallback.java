package unnamed;

/** Stands in for Room's open delegate: told each time a connection is opened after the first configuration. */
public interface OpenCallback {
    void onOpen(DbConnection connection);
}
