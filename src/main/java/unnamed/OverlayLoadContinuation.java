/*
 * Carries a suspended OverlayRepository.loadOverlay call. On resume it stores the incoming result,
 * sets the sign bit of label, then calls loadOverlay again with itself and returns what that call
 * returns.
 */
package unnamed;

public final class OverlayLoadContinuation extends InterceptedContinuation {
    public final OverlayRepository owner;
    public int label;
    public Object result;
    public LoadState loadState;
    public long savedLong;

    public OverlayLoadContinuation(OverlayRepository owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadOverlay(this);
    }
}
