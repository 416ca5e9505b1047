/*
 * Represents a load's one-off UI event as a type code plus an error; only the three factories
 * build instances, and only failed sets error.
 */
package unnamed;

/** The one-off UI events a load publishes: started, failed (with its error), finished. */
public final class UiEvents {
    /**
     * Values of type; events have identity equality, so compare type instead.
     */
    public static final int STARTED = 0;
    public static final int FAILED = 1;
    public static final int FINISHED = 2;

    public final int type;
    public final Throwable error;

    private UiEvents(int type, Throwable error) {
        this.type = type;
        this.error = error;
    }

    public static UiEvents started() {
        return new UiEvents(STARTED, null);
    }

    public static UiEvents failed(Throwable error) {
        return new UiEvents(FAILED, error);
    }

    public static UiEvents finished() {
        return new UiEvents(FINISHED, null);
    }
}
