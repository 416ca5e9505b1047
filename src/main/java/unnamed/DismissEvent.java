package unnamed;

/** The event a choice dialog sends when it closes with a choice. */
public final class DismissEvent {
    public static final DismissEvent INSTANCE = new DismissEvent();

    private DismissEvent() {
    }
}
