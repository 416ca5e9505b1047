package unnamed;

/** Stand-in for Compose's lazy-layout prefetch (compose is not in the build): the callback of one prefetched item (its index and the layout it belongs to). */
public final class PrefetchItemCallback {
    public final int index;
    public final LayoutResult layoutResult;

    public PrefetchItemCallback(int index, LayoutResult layoutResult) {
        this.index = index;
        this.layoutResult = layoutResult;
    }
}
