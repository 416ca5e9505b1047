package unnamed;

/**
 * Continuation used by {@link OwnerOperation#execute} to resume its state machine.
 */
public final class SuspendContinuation extends InterceptedContinuation {

    // --- Reference fields ---
    public final OwnerOperation owner;

    public Object result;

    /** Coroutine state label within the state machine. */
    public int resultLabel;

    public OwnerOperation delegate;
    public OperationHelper helper;

    public SuspendContinuation(OwnerOperation owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    /** Resumes the state machine by calling back into the owner. */
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.resultLabel |= 0x80000000;
        return owner.execute(null, null, this);
    }
}
