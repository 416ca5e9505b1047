package unnamed;

/**
 * A time chosen on a forecast timeline: its instant, its row in the timeline, where it was chosen,
 * and whether the user chose it.
 */
public final class TimeSelection {
    public final long timestamp;
    public final int position;
    public final SelectionSource source;
    public final boolean byUser;

    public TimeSelection(long timestamp, int position, SelectionSource source, boolean byUser) {
        this.timestamp = timestamp;
        this.position = position;
        this.source = source;
        this.byUser = byUser;
    }
}
