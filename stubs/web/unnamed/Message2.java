/*
 * Stand-in for androidx.sqlite's SQLiteConnection (the connection API of androidx.sqlite 2.5; the
 * build has 2.3, which has none): an open database connection that prepares statements. A driver
 * (Lookup) opens one by file name; ConnectionWrapper wraps a Database as one.
 */
package unnamed;

import java.io.IOException;

public interface Message2 extends AutoCloseable {

    Object prepare(String sql);

    @Override
    void close() throws IOException;
}
