package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/** Stands in for Compose's AndroidPath: an android Path with a reusable rectangle. */
public class PathHandle {
    public final Path path = new Path();
    public RectF rect;

    public Bounds bounds() {
        RectF out = new RectF();
        path.computeBounds(out, true);
        return new Bounds(out.left, out.top, out.width(), out.height(), 0);
    }

    public void reset() {
        path.reset();
    }

    /** Sets this path to first combined with second; operation 0 is difference (first minus second). */
    public boolean combine(PathHandle first, PathHandle second, int operation) {
        Path.Op op = operation == 0 ? Path.Op.DIFFERENCE : operation == 1 ? Path.Op.INTERSECT
                : operation == 2 ? Path.Op.UNION : operation == 3 ? Path.Op.XOR : Path.Op.REVERSE_DIFFERENCE;
        return path.op(first.path, second.path, op);
    }

    public static void addRoundRect(PathHandle target, RoundRectBounds rect) {
        float[] radii = new float[8];
        long[] corners = {rect.topLeftRadius, rect.topRightRadius, rect.bottomRightRadius, rect.bottomLeftRadius};
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = Float.intBitsToFloat((int) (corners[i] >> 32));
            radii[2 * i + 1] = Float.intBitsToFloat((int) corners[i]);
        }
        // Allocates a new RectF on every call and never touches the rect field, unlike Compose's
        // AndroidPath, which keeps and reuses one rectangle.
        target.path.addRoundRect(new RectF(rect.left, rect.top, rect.right, rect.bottom), radii, Path.Direction.CCW);
    }
}
