package unnamed;

/** Receives a dialog's dismiss events on its {@link #channel}. */
public class DismissSink {
    public final EventChannel channel = new EventChannel();
}
