/*
 * Keeps lookahead-pass position and measure results for a wrapped LayoutCoordinator, forwarding
 * density, font scale, layout direction, parent data and layout node to it. Neighbours come from
 * asking the wrapped coordinator's previous and next for their own lookahead coordinators.
 * Measuring must come before placement: setMeasureResult stores result and size, and placeAt and
 * setPosition then read it through getMeasureResult, which throws while none is stored. Position
 * changes notify the node's lookahead measure delegate and invalidate the moved coordinator.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.node.LayoutNode;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LookaheadCoordinator extends LookaheadPlaceableBase implements LayoutMeasureScope {
    /**
     * Alignment lines copied from the last accepted measure result; created lazily and then reused
     * by clearing and refilling.
     */
    public LinkedHashMap alignmentLines;
    public final LookaheadCoordinates lookaheadDelegate;
    public final IdentityScopeSet lookaheadScope;
    /**
     * Packed offset of this coordinator; 0 until setPosition runs.
     */
    public long position;
    public MeasuredLayout measureResult;
    public final LayoutCoordinator wrapped;
    public LookaheadCoordinator(LayoutCoordinator node) {
        wrapped = node;
        position = 0;
        lookaheadDelegate = new LookaheadCoordinates(this);
        IdentityScopeSet emptyScope = IdentityScopeSets.EMPTY;
        lookaheadScope = new IdentityScopeSet();
    }


    @Override
    public final long getPosition() {
        return position;
    }

    @Override
    public final LayoutNode getLayoutNode() {
        return wrapped.layoutNode;
    }

    @Override
    public final float getFontScale() {
        return wrapped.getFontScale();
    }

    @Override
    public final TimeUnitHolder getLayoutDirection() {
        return wrapped.layoutNode.W;
    }

    @Override
    public final LayoutCoordinatesView getLookaheadDelegate() {
        return lookaheadDelegate;
    }

    @Override
    public final LookaheadPlaceableBase getPrevCoordinator() {
        LayoutCoordinator getPrevCoordinator = wrapped.previous;

        if (getPrevCoordinator != null) {
            return getPrevCoordinator.getLookaheadCoordinator();
        } else {
            return null;
        }
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final float getDensity() {
        return wrapped.getDensity();
    }

    @Override
    public final Object getParentData() {
        return wrapped.getParentData();
    }

    @Override
    public final boolean isMeasured() {
        return measureResult != null;
    }

    @Override
    public final LookaheadPlaceableBase getNextCoordinator() {
        LayoutCoordinator getNextCoordinator = wrapped.next;

        if (getNextCoordinator != null) {
            return getNextCoordinator.getLookaheadCoordinator();
        }

        return null;

    }

    @Override
    public final MeasuredLayout getMeasureResult() {
        MeasuredLayout getMeasureResult = measureResult;

        if (getMeasureResult != null) {
            return getMeasureResult;

        } else {
            throw ProtoUtil.illegalState("LookaheadDelegate has not been measured yet when measureResult is requested.");
        }
    }

    @Override
    public final void placeAtCurrentPosition() {
        placeAt(position, 0.0f, null);
    }

    @Override
    public final void placeAt(long position, float zIndex, Function1 placeChildren) {
        // The position is updated first; children are placed afterwards through placeChildren
        // unless skipChildPlacement is set.
        setPosition(position);
        if (skipChildPlacement) {
            return;
        }
        placeChildren();
    }

    public void placeChildren() {
        getMeasureResult().placeChildren();
    }

    /**
     * A move to an equal packed offset skips notification and invalidation, but the measure result
     * is still recorded unless skipResultRecording is set, and that step needs a stored result.
     */
    public final void setPosition(long j) {
        if (!PackedOffset.isEqual(position, j)) {
            position = j;
            LayoutCoordinator coordinator = wrapped;
            LookaheadMeasureDelegate measureDelegate = coordinator.layoutNode.t().q;
            if (measureDelegate != null) {
                measureDelegate.notifyPlacementChanged();
            }
            LookaheadPlaceableBase.invalidateAfterMove(coordinator);
        }
        if (!skipResultRecording) {
            recordMeasureResult(getMeasureResult());
        }
    }

    public final void setMeasureResult(MeasuredLayout value) {
        if (value != null) {
            // Packs width into the upper 32 bits and height into the lower 32: width 100 and
            // height 50 give (100 << 32) | 50. The mask stops a negative height from sign-filling
            // the upper half.
            setMeasuredSize(value.getHeight() & 4294967295L | (((long) value.getWidth()) << 32));
        } else {
            setMeasuredSize(0);
        }
        MeasuredLayout previous = this.measureResult;
        // An unchanged or null result is stored directly, without touching the alignment lines.
        if (kotlin.jvm.internal.Intrinsics.areEqual(previous, value) || value == null) {
            measureResult = value;
        } else {
            Map map = this.alignmentLines;
            // With no previous lines and no new ones there is nothing to compare.
            if ((map == null || map.isEmpty()) && value.getAlignmentLines().isEmpty()) {
                measureResult = value;
            } else {
                // Only a real change in alignment lines invalidates the lookahead alignment
                // tracker; the stored map is then refilled with the new lines.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(value.getAlignmentLines(), this.alignmentLines)) {
                    LookaheadMeasureDelegate measureDelegate = this.wrapped.layoutNode.t().q;
                    measureDelegate.getClass();
                    measureDelegate.alignmentTracker.invalidate();
                    LinkedHashMap linkedHashMap = this.alignmentLines;
                    if (linkedHashMap == null) {
                        linkedHashMap = new LinkedHashMap(0);
                        this.alignmentLines = linkedHashMap;
                    }
                    linkedHashMap.clear();
                    linkedHashMap.putAll(value.getAlignmentLines());
                }
                this.measureResult = value;
            }
        }
    }

    /**
     * Walks from this coordinator along next links, adding each visited position until other is
     * reached; other's own position is not added. When includeMaskingOffset is true, coordinators
     * with offsetExcluded set add nothing. other must lie on that chain, or the walk runs past its
     * end and throws.
     */
    public final long calculateOffsetTo(LookaheadCoordinator other, boolean includeMaskingOffset) {
        LookaheadCoordinator current = this;
        long offset = 0L;
        while (true) {
            if (current.equals(other))
                break;
            if (!current.offsetExcluded || !includeMaskingOffset) {
                offset = PackedOffset.plus(offset, current.position);
            }

            current = current.wrapped.next.getLookaheadCoordinator();

            current.getClass();
        }
        return offset;
    }
}
