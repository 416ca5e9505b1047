package unnamed;

/** Work that a DelegatingFuture (kind 0) stands for: cancelling the future aborts it first. */
public interface MapperFunction {
    /** Stops the work; its result is no longer wanted. */
    void abort();
}
