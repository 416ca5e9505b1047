/*
 * Subscribes a child to a combination of several ImageSingle sources. An empty array skips all
 * coordination: the child gets NoOpQueue.INSTANCE through c and then d. Otherwise a
 * CombineCoordinator is built for n sources, handed to the child first, and each source is then
 * subscribed, in array order, to the inner subscriber at the same index.
 */
package unnamed;

public final class CombinedSource extends ImageSingle {

    public final ImageSingle[] children;
    public final Combiner combiner;
    public final int bufferSize;

    public CombinedSource(ImageSingle[] children, Combiner combiner, int bufferSize) {
        this.children = children;
        this.combiner = combiner;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeInternal(az2 child) {
        ImageSingle[] sources = children;
        int n = sources.length;
        if (n == 0) {
            child.c(NoOpQueue.INSTANCE);
            child.d();
        } else {
            // The coordinator is sized by the source count n; bufferSize is passed through
            // unchanged.
            CombineCoordinator coordinator = new CombineCoordinator(child, combiner, n, bufferSize);
            InnerSubscriber2[] inners = coordinator.innerSubscribers;
            int m = inners.length;
            // The child receives the coordinator before any source is subscribed, so a cancel made
            // inside c ends the loop before the first subscription.
            coordinator.downstream.c(coordinator);
            // Stop subscribing further sources once the coordinator is cancelled or done.
            for (int i = 0; i < m; i++) {
                if (coordinator.cancelled || coordinator.done) {
                    break;
                }
                ImageSingle source = sources[i];
                // sources[i] is paired with inners[i] by index, and the loop bound m comes from
                // the inner subscriber array.
                source.subscribe(inners[i]);
            }
        }
    }
}
