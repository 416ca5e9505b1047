/*
 * Places each non-null Series in a Chart at an offset that the processor's alignment computes from
 * the series size and the stored dx and dy.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class OffsetApplier extends LambdaBase implements Function1 {
    public final OffsetProcessor processor;
    public final Series[] segments;
    public final int dx;
    public final int dy;

    public OffsetApplier(Series[] segments, OffsetProcessor processor, int dx, int dy) {
        super(1);
        this.segments = segments;
        this.processor = processor;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final Object invoke(Object obj) {
        Chart chart = (Chart) obj;
        for (Series series : this.segments) {
            if (series != null) {
                // Width and height, and likewise dx and dy, are each packed into one long. The
                // first value goes in the high 32 bits and the second is masked into the low 32
                // bits, so negative values don't spill over; e.g. width 10 and height 20 pack to
                // (10 << 32) | 20. The result is unpacked the same way into x and y.
                long offset = this.processor.state.alignment.align((((long) series.width) << 32) | (((long) series.height) & 4294967295L), (((long) this.dx) << 32) | (((long) this.dy) & 4294967295L), TimeUnitHolder.Ltr);
                Chart.place(chart, series, (int) (offset >> 32), (int) (offset & 4294967295L));
            }
        }
        return Unit.INSTANCE;
    }
}
