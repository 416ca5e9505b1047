/*
 * Axis-aligned rectangle stored as four edges plus an int value.
 */
package unnamed;

public final class Bounds {

    public final float left;

    public final float top;

    public final float right;

    public final float bottom;

    public final int value;

    public Bounds(float left, float top, float width, float height, int value) {
        this.left = left;
        this.top = top;
        // Width and height become far edges: left 10, width 5 gives right 15.
        this.right = left + width;
        this.bottom = top + height;
        this.value = value;
    }
}
