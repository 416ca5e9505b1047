/*
 * Future whose type byte comes from the constructor used: a MapperFunction gives type 0 and any
 * other object gives type 1. deliver completes the future with that delegate.
 */
package unnamed;

public final class DelegatingFuture extends AssetFileCallback {
    public final byte type;
    public final Object delegate;

    public DelegatingFuture(MapperFunction mapper) {
        this.type = 0;
        this.delegate = mapper;
    }

    @Override
    public boolean cancel(boolean z) {
        switch (this.type) {
            // Type 0 aborts the mapper before cancelling the inner future and returns that
            // future's result. Type 1 uses the inherited cancel.
            case 0:
                ((MapperFunction) this.delegate).abort();
                return innerFuture.cancel(z);
            default:
                return super.cancel(z);
        }
    }

    public void deliver() {
        complete(this.delegate);
    }

    public DelegatingFuture(Object obj) {
        this.type = 1;
        this.delegate = obj;
    }
}
