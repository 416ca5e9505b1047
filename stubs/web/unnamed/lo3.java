/*
 * Stand-in for Compose's geometry RoundRect (lo3, R8 name kept; the Compose UI copy in the web):
 * left a, top b, right c, bottom d, and the corner radii e (top left), f (top right), g (bottom
 * right), h (bottom left), each packed as Compose packs a CornerRadius (x's float bits high, y's
 * low).
 */
package unnamed;

public final class lo3 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final long e;
    public final long f;
    public final long g;
    public final long h;

    public lo3(float left, float top, float right, float bottom, long topLeft, long topRight,
            long bottomRight, long bottomLeft) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
        this.e = topLeft;
        this.f = topRight;
        this.g = bottomRight;
        this.h = bottomLeft;
    }
}
