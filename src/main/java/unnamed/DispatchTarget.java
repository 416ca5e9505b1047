package unnamed;

/**
 * What RunnableDispatch runs: mode 0 processes (without forcing), any other mode finishes.
 */
public interface DispatchTarget {
    void process(boolean force);

    void finish();
}
