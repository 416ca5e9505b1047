/*
 * On subscription, the observer first receives a fresh DisposableSlot. The parent is then
 * subscribed with a PolyHolder that holds this stage, that slot and the observer.
 */
package unnamed;

public final class ChainedStage extends SingleResult {
    public final SingleResult parent;
    public final StageScheduler sink;
    public final short tag;

    public ChainedStage(SingleResult parent, long tag, StageScheduler sink) {
        this.parent = parent;
        // Only the low 16 bits of tag are kept; for example, 65537 becomes 1.
        this.tag = (short) tag;
        this.sink = sink;
    }

    @Override
    public final void accept(ResultObserver observer) {
        DisposableSlot disposable = new DisposableSlot();
        observer.onSubscribe(disposable);
        this.parent.subscribe(new PolyHolder(this, disposable, observer));
    }
}
