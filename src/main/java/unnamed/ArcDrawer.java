/*
 * Draws two arcs around the centre of the drawing area, rotated as a group by the sweep plus
 * offset states. One arc, in trackColor, runs from 0 to the angle state times 360 degrees. The
 * other, in progressColor, covers the rest of the circle, with a gap at each end that matches the
 * padding. The canvas is saved before the rotation and restored afterwards.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ArcDrawer implements Function1 {
    /**
     * A fraction of a full turn; 0.25 becomes a 90 degree arc.
     */
    public final ReadableState angle;
    public final boolean mirrored;
    public final float padding;
    public final float inset;
    public final ReadableState offset;
    public final ReadableState sweep;
    public final long progressColor;
    public final StrokeStyle brush;
    public final long trackColor;

    public ArcDrawer(FloatValueState angle, int mirrored, float padding, float inset, FloatValueState offset, FloatValueState sweep, long progressColor, StrokeStyle brush, long trackColor) {
        this.angle = angle;
        this.mirrored = mirrored != 0;
        this.padding = padding;
        this.inset = inset;
        this.offset = offset;
        this.sweep = sweep;
        this.progressColor = progressColor;
        this.brush = brush;
        this.trackColor = trackColor;
    }

    @Override
    public final Object invoke(Object obj) {
        Drawing drawing = (Drawing) obj;
        long progressColor = this.progressColor;
        StrokeStyle brush = this.brush;
        long progressColor2 = this.trackColor;

        float braceAngle = ((Number) this.angle.getValue()).floatValue() * 360.0F;
        // The inset only applies when the drawing area is not taller than it is wide
        boolean arcMirrored = this.mirrored && !(Float.intBitsToFloat((int) (drawing.getSize() & 0xFFFFFFFFL)) > Float.intBitsToFloat((int) (drawing.getSize() >> 32)));
        // Converts the padding length into degrees on a circle whose diameter is the width in dp.
        // Padding 4 and width 100 give 4 / 314.16 * 360 ≈ 4.58 degrees.
        float paddingRad = (arcMirrored ? this.padding + this.inset : this.padding) / (float) ((drawing.toDp(Float.intBitsToFloat((int) (drawing.getSize() >> 32))) * Math.PI)) * 360.0F;
        float sweepOffset = ((Number) this.offset.getValue()).floatValue();
        float sweepAngle = ((Number) this.sweep.getValue()).floatValue() + sweepOffset;
        long center = drawing.getCenter();
        PolyHolder commands = drawing.getDrawContext();
        long restoreTransform = commands.getConfigD();
        // The save and the saved transform config pair with the restore in the finally block, so
        // the rotation never leaks into later drawing, even when drawing throws.
        commands.getConfigC().save();

        try {
            DrawCanvas path = ((PolyHolder) ((DrawTransform) commands.transform).context).getConfigC();

            // Rotate around the center of the drawing area
            float cx = Float.intBitsToFloat((int) (center >> 32));
            float cy = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL));
            path.translate(cx, cy);
            path.rotate(sweepAngle);
            float negCx = -Float.intBitsToFloat((int) (center >> 32));
            float negCy = -Float.intBitsToFloat((int) (center & 0xFFFFFFFFL));
            path.translate(negCx, negCy);

            // The gap is capped at the arc angle. With a 90 degree arc and a 4.58 degree gap, the
            // first arc starts at 94.58 and sweeps 360 − 90 − 9.16 = 260.84 degrees, ending 4.58
            // degrees before 0.
            float startAngle1 = braceAngle + Math.min(braceAngle, paddingRad);
            ArcPainter.drawArc(drawing, startAngle1, 360.0F - braceAngle - Math.min(braceAngle, paddingRad) * 2.0F, progressColor, brush);
            ArcPainter.drawArc(drawing, 0.0F, braceAngle, progressColor2, brush);
        } finally {
            commands.getConfigC().restore();
            commands.setConfigD(restoreTransform);
        }

        return Unit.INSTANCE;
    }
}
