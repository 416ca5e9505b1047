package unnamed;

/** Something that can be cancelled, and released once it is no longer needed. */
public interface CancelHandle {
    void cancel();

    void release();
}
