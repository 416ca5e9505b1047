package unnamed;

/**
 * Stand-in for a merged ads SDK task holder (the byte picks the role): carries the executor and
 * scheduler of a load and the request source the load is for.
 */
public final class AdTaskHolder implements TrampolineCallback.Callback {
    public final byte kind;
    public final Object executor;
    public final Object scheduler;
    public final boolean flag;
    public Object source;

    public AdTaskHolder(byte kind, Object executor, Object scheduler, boolean flag) {
        this.kind = kind;
        this.executor = executor;
        this.scheduler = scheduler;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object value) {
        DebugLog.logMessage("Ad load scheduled");
    }

    @Override
    public void onFailure(Throwable failure) {
        DebugLog.logException("Ad load failed", failure);
    }
}
