/*
 * Publishes accessibility scroll semantics for a list: the axis range, scroll-by and
 * scroll-to-index actions, and collection info sized from itemCount. The constructor builds
 * fallbackRange once and calls initScrollRanges, which rebuilds scrollAxisRange and optionalRange;
 * optionalRange exists only when reversed was true at the last initScrollRanges call, so changing
 * reversed has no effect on applySemantics until that method runs again.
 */
package unnamed;

public final class ScrollSemantics extends ModifierNode implements SemanticsProvider {
    public VoidAction anchor;
    public NodeConfig itemCount;
    public ShapeType orientation;
    public boolean reversed;
    public ScrollAxisRange scrollAxisRange;
    public IndexScrollFunction optionalRange;

    public final IndexScrollFunction fallbackRange;

    public ScrollSemantics(VoidAction anchor, NodeConfig itemCount, ShapeType orientation, boolean reversed) {
        this.anchor = anchor;
        this.itemCount = itemCount;
        this.orientation = orientation;
        this.reversed = reversed;
        fallbackRange = new IndexScrollFunction(this, (byte) 0);
        initScrollRanges();
    }

    @Override
    public final boolean usesLayoutSemantics() {
        return false;
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver scope) {
        SemanticsPropertyKeys.applyDefaults(scope);
        // fallbackRange is set on every pass, while the scrollByAction below appears only when
        // optionalRange exists.
        scope.set(SemanticsProperties.scrollByOffset, fallbackRange);

        // Any orientation other than Vertical is published as a horizontal axis range.
        if (orientation == ShapeType.Vertical) {
            scope.set(SemanticsProperties.verticalScrollAxisRange, scrollAxisRange);
        } else {
            scope.set(SemanticsProperties.horizontalScrollAxisRange, scrollAxisRange);
        }

        IndexScrollFunction range = optionalRange;
        if (range != null) {
            scope.set(SemanticsActions.scrollByAction, new SemanticsValue(null, range));
        }

        ScrollRangeProvider provider = new ScrollRangeProvider(this, (byte) 2);
        scope.set(SemanticsActions.scrollToIndexAction, new SemanticsValue(null, new ScrollRangeWrapper(provider, (byte) 21)));

        // Collection info reads the count at the moment semantics are applied; a count of 12 gives
        // ScrollSemanticsValue(12, 1).
        scope.set(SemanticsProperties.collectionInfo,
                new ScrollSemanticsValue(((Number) itemCount.count.getValue()).intValue(), 1));
    }

    public final void initScrollRanges() {
        scrollAxisRange = new ScrollAxisRange(
            new ScrollRangeProvider(this, (byte) 0),
            new ScrollRangeProvider(this, (byte) 1)
        );
        optionalRange = reversed ? new IndexScrollFunction(this, (byte) 1) : null;
    }
}
