package unnamed;

/** Stand-in for a bundled library's cancellable handle (cancel()). */
public interface gz {
    void cancel();
}
