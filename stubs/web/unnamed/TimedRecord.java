package unnamed;

/**
 * Stand-in for an internal record of the ads SDK's media player copy: an id, a start time in
 * milliseconds and an optional payload; {@link #clone()} gives an equal, independent record.
 */
public final class TimedRecord implements Cloneable {
    public final String id;
    public final long startMs;
    public final Object payload;

    public TimedRecord(String id, long startMs, Object payload) {
        this.id = id;
        this.startMs = startMs;
        this.payload = payload;
    }

    @Override
    public TimedRecord clone() {
        return new TimedRecord(id, startMs, payload);
    }
}
