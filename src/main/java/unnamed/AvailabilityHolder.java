package unnamed;

/** Whether a value is available: TaggedDispatcher (kind 10) sets it from an Optional's presence. */
public class AvailabilityHolder {
    public final ValueSubject presence = new ValueSubject(Boolean.FALSE);
}
