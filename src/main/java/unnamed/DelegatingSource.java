/*
 * Wraps a DataSource in a LiveDataBase without adding behaviour.
 */
package unnamed;

public final class DelegatingSource extends LiveDataBase {
    public DelegatingSource(DataSource source) {
        super(source);
    }
}
