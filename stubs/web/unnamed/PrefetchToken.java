package unnamed;

/** Stand-in for Compose's lazy-layout prefetch (compose is not in the build): the handle a scheduled prefetch returns (cancel, mark urgent). */
public class PrefetchToken {
    /** The token of a prefetch that was never scheduled. */
    public static final PrefetchToken EMPTY = new PrefetchToken();

    public boolean canceled;
    public boolean urgent;

    public void cancel() {
        canceled = true;
    }

    public void markAsUrgent() {
        urgent = true;
    }
}
