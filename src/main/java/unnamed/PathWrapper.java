/*
 * Wraps an android.graphics.Path for shape work: adding another wrapper's path, appending a
 * rounded rectangle unpacked from an lo3, measuring bounds and combining two paths with a boolean
 * operation. The bounds rectangle and radii array are created on first use and reused by later
 * calls.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class PathWrapper {

    public final Path path;

    public RectF bounds;

    public float[] radii;

    public Matrix matrix;

    public PathWrapper(Path path) {
        this.path = path;
    }

    public static final void addPath(PathWrapper pathWrapper, PathWrapper pathWrapper2) {
        // The other path is added at offset 0, 0, so it is not shifted.
        pathWrapper.path.addPath(pathWrapper2.path, Float.intBitsToFloat(0), Float.intBitsToFloat(0));
    }

    /**
     * Appends a contour; anything already in the path stays.
     */
    public static final void setRoundRect(PathWrapper pathWrapper, lo3 roundRect) {
        RectF rect = pathWrapper.bounds;
        if (rect == null) {
            rect = new RectF();
            pathWrapper.bounds = rect;
        }
        float f = roundRect.a;
        long topLeft = roundRect.e;
        long topRight = roundRect.f;
        long bottomRight = roundRect.g;
        long bottomLeft = roundRect.h;
        rect.set(f, roundRect.b, roundRect.c, roundRect.d);
        float[] cornerRadii = pathWrapper.radii;
        if (cornerRadii == null) {
            cornerRadii = new float[8];
            pathWrapper.radii = cornerRadii;
        }
        // Each corner packs its x radius in the high and its y radius in the low 32 bits
        cornerRadii[0] = Float.intBitsToFloat((int) (topLeft >> 32));
        // The mask 4294967295L keeps the low 32 bits; for example, topLeft packed from 4.0f
        // (0x40800000) and 2.0f (0x40000000) gives x radius 4 and y radius 2.
        cornerRadii[1] = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        cornerRadii[2] = Float.intBitsToFloat((int) (topRight >> 32));
        cornerRadii[3] = Float.intBitsToFloat((int) (topRight & 4294967295L));
        cornerRadii[4] = Float.intBitsToFloat((int) (bottomRight >> 32));
        cornerRadii[5] = Float.intBitsToFloat((int) (bottomRight & 4294967295L));
        cornerRadii[6] = Float.intBitsToFloat((int) (bottomLeft >> 32));
        cornerRadii[7] = Float.intBitsToFloat((int) (bottomLeft & 4294967295L));
        Path path = pathWrapper.path;
        RectF rectF = pathWrapper.bounds;
        rectF.getClass();
        float[] fArr = pathWrapper.radii;
        fArr.getClass();
        // The radii follow Path's order of top-left, top-right, bottom-right, bottom-left, each as
        // an x, y pair.
        path.addRoundRect(rectF, fArr, Path.Direction.CCW);
    }

    public final vh3 getBounds() {
        RectF rect = this.bounds;
        if (rect == null) {
            rect = new RectF();
            this.bounds = rect;
        }
        // This overwrites the shared bounds rectangle; the returned vh3 copies its four edges.
        this.path.computeBounds(rect, true);
        return new vh3(rect.left, rect.top, rect.right, rect.bottom);
    }

    public final boolean op(PathWrapper pathWrapper, PathWrapper pathWrapper2, int i) {
        Path.Op op;
        // Codes map 0 to DIFFERENCE, 1 to INTERSECT, 2 to UNION, 4 to REVERSE_DIFFERENCE, and any
        // other value, such as 3, to XOR.
        if (i == 0) {
            op = Path.Op.DIFFERENCE;
        } else if (i == 1) {
            op = Path.Op.INTERSECT;
        } else if (i == 4) {
            op = Path.Op.REVERSE_DIFFERENCE;
        } else if (i == 2) {
            op = Path.Op.UNION;
        } else {
            op = Path.Op.XOR;
        }
        if (!(pathWrapper instanceof PathWrapper)) {
            ErrorReporter.unsupportedOperation("Unable to obtain android.graphics.Path");
            return false;
        }
        Path path = pathWrapper.path;
        if (!(pathWrapper2 instanceof PathWrapper)) {
            ErrorReporter.unsupportedOperation("Unable to obtain android.graphics.Path");
            return false;
        }
        // The result replaces this wrapper's path, and the return value is Path.op's success flag;
        // a null argument fails the instanceof check and yields false.
        return this.path.op(path, pathWrapper2.path, op);
    }

    public final void reset() {
        this.path.reset();
    }
}
