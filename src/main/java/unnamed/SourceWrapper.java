/*
 * Subscribes the observer to upstream directly when source is a CurrentThreadScheduler. Any other
 * scheduler gets a ScheduledObserver built from a new worker and the stored index.
 */
package unnamed;

public final class SourceWrapper extends UpstreamOperator {

    public final Scheduler2 source;
    public final int index;

    public SourceWrapper(ImageSingle upstream, Scheduler2 source, int index) {
        super(upstream);
        this.source = source;
        this.index = index;
    }

    @Override
    public void subscribeInternal(Observer observer) {
        if (source instanceof CurrentThreadScheduler) {
            upstream.subscribe(observer);
        } else {
            upstream.subscribe(new ScheduledObserver(observer, source.createWorker(), this.index));
        }
    }
}
