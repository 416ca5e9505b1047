/*
 * Couples a job's lifecycle to a shared StateRef. Cancelling or completing the job closes that
 * state, and reads, awaits, selects and iteration all go straight to it. Cancellation runs through
 * cancelInternal, which converts the cause, closes or cancels the state, and then finishes the
 * job's cancellation. installHandler keeps a single close handler in a StateRef field that is
 * updated by compare-and-swap. It either installs the handler or runs it once against a state that
 * is already closed.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;
import kotlin.Unit;

public final class CompletableJobImpl extends AbstractJob implements ChannelScope, ChannelSource {
    public final StateRef state;

    public CompletableJobImpl(ContextElementSet context, StateRef state) {
        super(context, true);
        this.state = state;
    }

    @Override
    public final void onCancelling(Throwable th, boolean z) {
        // If closeOrCancel returns false and the z flag is false, the throwable is passed to
        // BitmapUtils.handleException with the job context instead of being dropped.
        if (!this.state.closeOrCancel(th, false) && !z) {
            BitmapUtils.handleException(this.context, th);
        }
    }

    @Override
    public final void onComplete(Object obj) {
        Unit unitValue = (Unit) obj;
        // Normal completion closes the state with a null cause.
        this.state.close(null);
    }

    // Registers the close handler, or invokes it at once if the state was already closed.
    public final void installHandler(CaseDispatchFunction caseDispatchFunction) {
        StateRef state = this.state;
        state.getClass();
        long offset = StateRef.CLOSE_HANDLER_OFFSET;
        Unsafe unsafe;
        // The null-to-handler swap is retried while the field still reads null, so a failed swap
        // with no competing writer is tried again. Leaving the loop means some value is already
        // stored.
        do {
            unsafe = UnsafeHolder.UNSAFE;
            if (unsafe.compareAndSwapObject(state, StateRef.CLOSE_HANDLER_OFFSET, null, caseDispatchFunction)) {
                return;
            }
        } while (unsafe.getObjectVolatile(state, offset) == null);
        Object objectVolatile;
        // Once occupied, the field can hold CLOSED, INVOKED or an earlier handler, and only CLOSED
        // lets this handler run.
        while (true) {
            objectVolatile = UnsafeHolder.UNSAFE.getObjectVolatile(state, offset);
            OutputPrefixType closed = HandlerStates.CLOSED;
            if (objectVolatile != closed) {
                break;
            }
            OutputPrefixType invoked = HandlerStates.INVOKED;
            Unsafe unsafe1;
            do {
                unsafe1 = UnsafeHolder.UNSAFE;
                // Swapping CLOSED to INVOKED before the call makes the handler run at most once
                // with the close cause. If the swap fails while the field still reads CLOSED, it
                // is retried; otherwise the outer loop re-reads the new value.
                if (unsafe1.compareAndSwapObject(state, StateRef.CLOSE_HANDLER_OFFSET, closed, invoked)) {
                    caseDispatchFunction.invoke(state.getCloseCause());
                    return;
                }
            } while (unsafe1.getObjectVolatile(state, offset) == closed);
        }
        // INVOKED means an earlier handler already ran after close, and this is reported as an
        // illegal state.
        if (objectVolatile == HandlerStates.INVOKED) {
            ErrorReporter.illegalState("Another handler was already registered and successfully invoked");
            return;
        }
        // Any other value is a handler registered earlier and not yet invoked, so registration
        // fails and names it.
        BinaryOp.failWith(objectVolatile, "Another handler is already registered: ");
    }

    @Override
    public final Object getResult() {
        return this.state.getResult();
    }

    @Override
    public final Object tryResume(Continuation2 continuation2, Object obj) {
        return this.state.tryResume(continuation2, obj);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        if (!isCancelled()) {
            // Cancelling an already cancelled job does nothing. A null cause is replaced by a
            // JobCancellationException that carries the default message and this job.
            if (cancellationException == null) {
                cancellationException = new JobCancellationException(defaultMessage(), null, this);
            }
            cancelInternal(cancellationException);
        }
    }

    @Override
    public final Object await(SuspendLambdaBase suspendLambdaBase) {
        return this.state.await(suspendLambdaBase);
    }

    @Override
    public final Object tryRead(Object obj) {
        return this.state.tryRead(obj);
    }

    @Override
    public final Object registerSelect(SelectClause selectClause) {
        StateRef state = this.state;
        state.getClass();
        return StateRef.receiveInternal(state, selectClause);
    }

    @Override
    public final StateIterator iterator() {
        StateRef state = this.state;
        state.getClass();
        return new StateIterator(state);
    }

    @Override
    public final void cancelInternal(CancellationException cancellationException) {
        CancellationException cause = Completer.toCancellationException(this, cancellationException);
        // The state is closed or cancelled with the converted cause first, and only then is the
        // job's own cancellation finished.
        this.state.closeOrCancel(cause, true);
        finishCancellation(cause);
    }
}
