/*
 * Paints the shadow of an oval arc described by oz3, using bounds b to e, start angle f and sweep
 * g, with a radial gradient built from dz3's colors and stops. For a non-negative sweep it builds
 * the wedge path, grows the oval outward by width and clips the wedge out of later drawing; for a
 * negative sweep the colors are reversed and no clipping is done. The canvas is scaled vertically
 * so that the circular gradient covers the oval.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class SweepShadowDrawer extends rz3
{
    public final oz3 shadowState;

    public SweepShadowDrawer(final oz3 shadowState) {
        super();
        this.shadowState = shadowState;
    }

    @Override
    public final void a(final Matrix matrix, final dz3 shadowRenderer, final int width, final Canvas canvas) {
        final RectF sharedRect = oz3.h;
        final oz3 shadowState = this.shadowState;
        final float startAngle = shadowState.f;
        final float sweepAngle = shadowState.g;
        final RectF rectF = new RectF(shadowState.b, shadowState.c, shadowState.d, shadowState.e);
        final Paint paint = (Paint) shadowRenderer.e;
        boolean negativeSweep = false;
        if (sweepAngle < 0.0f) {
            negativeSweep = true;
        }
        // colors and positions are shared static arrays on dz3, and writing into them changes them
        // for every later user.
        final int[] colors = dz3.k;
        final Path path = (Path) shadowRenderer.h;
        if (negativeSweep) {
            colors[0] = 0;
            colors[1] = shadowRenderer.c;
            colors[2] = shadowRenderer.b;
            colors[3] = shadowRenderer.a;
        }
        else {
            path.rewind();
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, startAngle, sweepAngle);
            path.close();
            final float inset = width;
            rectF.inset(-inset, -inset);
            colors[0] = 0;
            colors[1] = shadowRenderer.a;
            colors[2] = shadowRenderer.b;
            colors[3] = shadowRenderer.c;
        }
        // The radius comes from the oval's width. A zero or negative width returns early, before
        // the division by radius below.
        final float radius = rectF.width() / 2.0f;
        if (radius <= 0.0f) {
            return;
        }
        // For example, a radius of 50 and a width of 10 give 0.8 for the second stop and 0.9 for
        // the third stop, halfway between it and 1.
        final float gradientStart = 1.0f - width / radius;
        final float[] positions = dz3.l;
        positions[1] = gradientStart;
        positions[2] = (1.0f - gradientStart) / 2.0f + gradientStart;
        paint.setShader(new RadialGradient(rectF.centerX(), rectF.centerY(), radius, colors, positions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        // Scaling y by height/width stretches the circular gradient to the oval's proportions.
        canvas.scale(1.0f, rectF.height() / rectF.width());
        if (!negativeSweep) {
            // The DIFFERENCE clip removes the wedge interior from everything drawn after it until
            // the restore.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, (Paint)shadowRenderer.g);
        }
        canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);
        canvas.restore();
    }
}
