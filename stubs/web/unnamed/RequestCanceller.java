package unnamed;

/**
 * Stand-in for Compose's bring-into-view request queue operations (compose is not in the build):
 * cancel every waiting request, or resume them all.
 */
public interface RequestCanceller {
    void cancelRequests(java.util.concurrent.CancellationException cause);

    void resumeAll();
}
