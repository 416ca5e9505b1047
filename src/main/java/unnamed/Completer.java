package unnamed;

/** Completes a pending wait with a value (an awaited event arrived). */
public interface Completer {
    void complete(Object value);
}
