/*
 * Holds a statement's ja4 connection and SQL text; checkNotClosed reports a "statement is closed"
 * error through ResponseConverter.E once the closed flag has been set.
 */
package unnamed;

public abstract class AbstractStatement implements rp3 {
    public final ja4   connection;
    public final String sql;
    public boolean closed;

    public AbstractStatement(ja4 connection, String sql) {
        this.connection = connection;
        this.sql        = sql;
    }

    public final void checkNotClosed() {
        if (closed) {
            ResponseConverter.E(21, "statement is closed");
            throw null;
        }
    }
}
