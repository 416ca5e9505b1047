/*
 * Holds the suspension state for OverlayRepository.runLocked. When resumed, it stores the incoming
 * result and calls runLocked again, passing itself.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class MutexLockContinuation extends InterceptedContinuation {
    public Mutex mutex;
    public Object result;
    public int label;
    public final OverlayRepository parent;

    public MutexLockContinuation(final OverlayRepository repository, final InterceptedContinuation completion) {
        super(completion);
        this.parent = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the top bit of label marks this pass as a resumption before runLocked is entered
        // again.
        this.label |= Integer.MIN_VALUE;
        return this.parent.runLocked(this);
    }
}
