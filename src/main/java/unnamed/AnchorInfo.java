/*
 * Tracks a layout anchor: a position, a pixel coordinate and whether filling runs from the end,
 * with helper supplying the edges. assignCoordinate and assignFromView read edges through helper
 * cast to OrientationHelper. reset restores the sentinels that the no-arg constructor starts with.
 * The factory constructor instead marks kind 1 and stores a factory as helper.
 */
package unnamed;

import android.view.View;

public final class AnchorInfo {
    public final byte kind;

    /**
     * Methods that read edges cast this to OrientationHelper, so on a kind 1 instance, which holds
     * a factory here, they throw ClassCastException.
     */
    public Object helper;
    public int mCoordinate;
    public boolean mLayoutFromEnd;

    public boolean mValid;

    public int mPosition;

    public void assignCoordinate() {
        this.mCoordinate = this.mLayoutFromEnd ? ((OrientationHelper) this.helper).getEndAfterPadding() : ((OrientationHelper) this.helper).getStartAfterPadding();
    }

    public AnchorInfo() {
        kind = 0;
        reset();
    }

    public void assignFromView(View child, int position) {
        OrientationHelper orientationHelper = (OrientationHelper) this.helper;
        // Zero while mLastTotalSpace is still Integer.MIN_VALUE; otherwise it is the growth since
        // then, so a shrink from 1000 to 900 gives -100.
        int totalSpaceChange = Integer.MIN_VALUE == orientationHelper.mLastTotalSpace ? 0 : orientationHelper.getTotalSpace() - orientationHelper.mLastTotalSpace;

        // Space held or grew: the anchor sits on the child's decorated edge on the fill side, and
        // the growth is added when filling from the end.
        if (totalSpaceChange >= 0) {
            // Layout from end
            if (this.mLayoutFromEnd) {
                int childSize = ((OrientationHelper) this.helper).getDecoratedEnd(child);
                OrientationHelper currentHelper = (OrientationHelper) this.helper;

                int totalSpaceChange2 = Integer.MIN_VALUE == currentHelper.mLastTotalSpace ? 0 : currentHelper.getTotalSpace() - currentHelper.mLastTotalSpace;
                mCoordinate = childSize + totalSpaceChange2;

            } else {
                mCoordinate = ((OrientationHelper) this.helper).getDecoratedStart(child);
            }

            mPosition = position;
            return;
        }

        mPosition = position;
        if (this.mLayoutFromEnd) {
            // Space shrank: padded end 1000, change -100 and child end 950 give 150, so
            // mCoordinate becomes 850; it is then moved toward the end if the estimated start
            // would fall before the start edge.
            int estimatedHeight = ((OrientationHelper) this.helper).getEndAfterPadding() - totalSpaceChange - ((OrientationHelper) this.helper).getDecoratedEnd(child);
            mCoordinate = ((OrientationHelper) this.helper).getEndAfterPadding() - estimatedHeight;
            if (estimatedHeight > 0) {
                int measurement = ((OrientationHelper) this.helper).getDecoratedMeasurement(child);
                int estimatedStart = mCoordinate - measurement;

                int startMargin = ((OrientationHelper) this.helper).getStartAfterPadding();

                int layoutDiff = startMargin + Math.min(((OrientationHelper) this.helper).getDecoratedStart(child) - startMargin, 0);

                int currentFirst = estimatedStart - layoutDiff;
                if (currentFirst < 0) {
                    // need to shift it
                    mCoordinate += Math.min(estimatedHeight, -currentFirst);
                }
            }
        } else {
            int startGap = ((OrientationHelper) this.helper).getDecoratedStart(child);
            int childStart = startGap;
            // With padded start 0 and end 350, change -50, and a child spanning 100 to 400, endGap
            // is -50, so mCoordinate drops from 100 to 50, never by more than the 100 start gap.
            int startMargin = startGap - ((OrientationHelper) this.helper).getStartAfterPadding();
            mCoordinate = childStart;
            if (startMargin > 0) {
                int measurement = ((OrientationHelper) this.helper).getDecoratedMeasurement(child);
                int estimatedEnd = mCoordinate + measurement;

                int endSpaceChange = ((OrientationHelper) this.helper).getEndAfterPadding() - totalSpaceChange - ((OrientationHelper) this.helper).getDecoratedEnd(child);
                int endGap = ((OrientationHelper) this.helper).getEndAfterPadding() - Math.min(0, endSpaceChange) - estimatedEnd;
                if (endGap < 0) {
                    mCoordinate -= Math.min(startMargin, -endGap);
                }
            }
        }
    }

    public void reset() {
        mPosition = -1;
        mCoordinate = Integer.MIN_VALUE;
        mLayoutFromEnd = false;
        mValid = false;
    }

    public void offset(final int offset) {
        // The flag ends true only when its old value as 0 or 1, ORed with offset, equals 1: offset
        // 1 sets it, offset 0 keeps it and offset 2 clears it.
        mLayoutFromEnd = 1 == ((mLayoutFromEnd ? 1 : 0) | offset);
        mPosition += offset;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "AnchorInfo{"
                        + "mPosition=" + mPosition
                        + ", mCoordinate=" + mCoordinate
                        + ", mLayoutFromEnd=" + mLayoutFromEnd
                        + ", mValid=" + mValid
                        + '}';
            default:
                return super.toString();
        }
    }

    /**
     * reset is not called, so position and coordinate start at 0 rather than the -1 and MIN_VALUE
     * sentinels.
     */
    public AnchorInfo(OrientationHelperFactory factory) {
        this.kind = 1;
        this.helper = factory;
    }
}
