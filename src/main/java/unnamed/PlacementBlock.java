/*
 * Places three measured children in one row, each centred vertically in the layout height. The
 * start child goes at x 0, the end child against the right edge of the maximum width, and the
 * centre child at an offset moved right past the start child or left of the end child.
 */
package unnamed;

import kotlin.Unit;

public final class PlacementBlock implements OneArgFunction {
    public final Chart start;
    public final int layoutHeight;
    public final Chart center;
    public final Chart end;
    public final long constraints;
    public final LayoutScope scope;
    /**
     * The hint, flags and mask parameters are accepted but not stored.
     */
    public PlacementBlock(Chart start, int layoutHeight, Chart center, Chart end, long constraints, LayoutScope scope, ChildPlacementHint hint, int flags, int mask) {
        this.start = start;
        this.layoutHeight = layoutHeight;
        this.center = center;
        this.end = end;
        this.constraints = constraints;
        this.scope = scope;
    }

    public final Object invoke(Object receiver) {
        Series series = (Series) receiver;
        Chart start = this.start;
        Chart center = this.center;
        Chart end = this.end;
        int layoutHeight = this.layoutHeight;
        // Integer division centres vertically: height 100 and child height 40 give y 30.
        Series.place(series, start, 0, (layoutHeight - start.height) / 2);
        float spacing = Spacing.DEFAULT_SPACING;
        // The smallest allowed centre offset is the larger of the default spacing in pixels and
        // the start child's width.
        int minOffset = Math.max(scope.roundToPx(spacing), start.width);
        int endWidth = end.width;
        int centerWidth = center.width;
        long constraints = this.constraints;
        int maxWidth = SizeConstraints.maxWidth(constraints);
        int freeWidth = maxWidth - centerWidth;
        // (1.0F + -1.0F) is zero, so the offset always starts at 0 whatever the free width.
        int offset = Math.round((1.0F + -1.0F) * ((float) freeWidth / 2.0F));
        // Keeps the centre child clear of the start child and the end child
        if (offset < minOffset) {
            offset += minOffset - offset;
        } else {
            maxWidth = SizeConstraints.maxWidth(constraints) - endWidth;
            if (center.width + offset > maxWidth) {
                // Shifts the centre child left by its overlap with the end child: max width 300,
                // end width 60 and centre width 260 at offset 0 give an overflow of 20 and an
                // offset of -20.
                offset += SizeConstraints.maxWidth(constraints) - endWidth - (center.width + offset);
            }
        }

        int centerY = (layoutHeight - center.height) / 2;
        Series.place(series, center, offset, centerY);
        int endX = SizeConstraints.maxWidth(constraints) - end.width;
        int endY = (layoutHeight - end.height) / 2;
        Series.place(series, end, endX, endY);
        return Unit.INSTANCE;
    }
}
