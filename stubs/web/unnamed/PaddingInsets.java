/* Stand-in for the window insets a PaddingListener receives: the four system inset sizes in pixels. */
package unnamed;

public final class PaddingInsets {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public PaddingInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
