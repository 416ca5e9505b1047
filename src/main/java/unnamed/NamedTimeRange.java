/*
 * Holds a name with start and end times in milliseconds. Nothing checks that start comes before
 * end.
 */
package unnamed;

public final class NamedTimeRange {
    public final String name;
    public final long startMillis;
    public final long endMillis;

    public NamedTimeRange(long startMillis, long endMillis, String name) {
        this.name = name;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
