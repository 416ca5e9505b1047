/*
 * Wraps another SpanNode, or SegmentSupport.root when none is given, so that a segment can carry
 * its own start and end bounds merged with those of its parent. Bounds are merged once at
 * construction and again whenever a child or read-only view is requested. When fromStart is false,
 * the start bound stays in a fresh wrapper instead of being handed to the delegate. Reads and
 * counters go straight to the delegate, while setters for ids, invalid ids and object sets are
 * unsupported. Dispose reaches the delegate only when propagateClose is set.
 */
package unnamed;

public final class DelegatingSegment extends SpanNode {
  public final SpanNode delegate;
  public final boolean fromStart;
  public final boolean propagateClose;
  public Function1 startBound;
  public Function1 endBound;
  public final long creationTime;

  public final SpanNode getDelegate() {
    SpanNode current = this.delegate;
    // A null delegate falls back to the shared root, so every forwarding method below works
    // without its own null check.
    return current != null ? current : SegmentSupport.root;
  }

  public DelegatingSegment(SpanNode delegate, Function1 startBound, Function1 endBound, boolean fromStart, boolean propagateClose) {
    super(0L, IdSet.EMPTY, startBoundOf(delegate, startBound, fromStart), endBoundOf(delegate, endBound));
    this.delegate = delegate;
    this.fromStart = fromStart;
    this.propagateClose = propagateClose;
    // Copies the bounds held by SpanNode into the mutable fields that createChild, createReadOnly
    // and the getters read.
    this.startBound = baseStartBound;
    this.endBound = baseEndBound;
    this.creationTime = MiscHelper.now();
  }

  private static final Function1 startBoundOf(SpanNode delegate, Function1 startBound, boolean fromStart) {
    LockObject lock = SegmentSupport.lock;
    Function1 parentBound;
    if (delegate != null) {
      parentBound = delegate.getStartBound();
      if (parentBound != null) {
        return SegmentSupport.mergeStartBounds(startBound, parentBound, fromStart);
      }
    }

    // Reached when there is no delegate or the delegate has no start bound; the root's base bound
    // is merged instead.
    parentBound = SegmentSupport.root.baseStartBound;
    return SegmentSupport.mergeStartBounds(startBound, parentBound, fromStart);
  }

  private static final Function1 endBoundOf(SpanNode delegate, Function1 endBound) {
    Function1 parentBound;
    if (delegate != null) {
      parentBound = delegate.getEndBound();
      if (parentBound != null) {
        return SegmentSupport.mergeEndBounds(endBound, parentBound);
      }
    }

    parentBound = SegmentSupport.root.baseEndBound;
    return SegmentSupport.mergeEndBounds(endBound, parentBound);
  }

  @Override
  public final SpanNode createChild(Function1 startBound, Function1 endBound) {
    Function1 mergedStart = SegmentSupport.mergeStartBounds(startBound, this.startBound, true);
    Function1 mergedEnd = SegmentSupport.mergeEndBounds(endBound, this.endBound);
    // Without fromStart the delegate's child gets only the end bound, and the merged start bound
    // lives in a new wrapper that also owns and disposes that child.
    if (!this.fromStart) {
      SpanNode child = this.getDelegate().createChild((Function1)null, mergedEnd);
      return (SpanNode)(new DelegatingSegment(child, mergedStart, (Function1)null, false, true));
    } else {
      return this.getDelegate().createChild(mergedStart, mergedEnd);
    }
  }

  @Override
  public final Segment createReadOnly(Function1 startBound) {
    Function1 mergedStart = SegmentSupport.mergeStartBounds(startBound, this.startBound, true);
    if (!this.fromStart) {
      // Same split as createChild: the delegate's view gets no start bound, and wrapSegment
      // applies the merged one around it.
      return SegmentSupport.wrapSegment(this.getDelegate().createReadOnly((Function1)null), mergedStart, true);
    }

    return this.getDelegate().createReadOnly(mergedStart);
  }

  @Override
  public final void activateNested() {
    Paint2.throwUnsupported();
    throw null;
  }

  @Override
  public final void deactivateNested() {
    Paint2.throwUnsupported();
    throw null;
  }

  @Override
  public final void dispose() {
    this.disposed = true;
    // Only a wrapper made with propagateClose, such as the ones createChild builds, disposes its
    // delegate; a null delegate is skipped rather than replaced by root.
    if (this.propagateClose) {
      SpanNode current = this.delegate;
      if (current != null) {
        current.dispose();
      }
    }

  }

  @Override
  public final void setWriteCount(int count) {
    this.getDelegate().setWriteCount(count);
  }

  @Override
  public final void notifyInitialized() {
    this.getDelegate().notifyInitialized();
  }

  @Override
  public final void setInvalidIds(IdSet ids) {
    Paint2.throwUnsupported();
    throw null;
  }

  @Override
  public final IdSet getInvalidIds() {
    return this.getDelegate().getInvalidIds();
  }

  @Override
  public final boolean isReadOnly() {
    return this.getDelegate().isReadOnly();
  }

  @Override
  public final void setId(long id) {
    Paint2.throwUnsupported();
    throw null;
  }

  @Override
  public final long getId() {
    return this.getDelegate().getId();
  }

  @Override
  public final void recordModified(ScopeKey key) {
    this.getDelegate().recordModified(key);
  }

  @Override
  public final ObjectSet getObjectSet() {
    return this.getDelegate().getObjectSet();
  }

  @Override
  public final Paint2 getPaint() {
    return this.getDelegate().getPaint();
  }

  @Override
  public final void setObjectSet(ObjectSet objects) {
    Paint2.throwUnsupported();
    throw null;
  }

  @Override
  public final int getWriteCount() {
    return this.getDelegate().getWriteCount();
  }

  /**
   * Answers from this wrapper's own merged bound, not from the delegate's.
   */
  @Override
  public final Function1 readStartBound() {
    return this.startBound;
  }

  @Override
  public final Function1 getEndBound() {
    return this.endBound;
  }

  @Override
  public final Function1 getStartBound() {
    return this.startBound;
  }
}
