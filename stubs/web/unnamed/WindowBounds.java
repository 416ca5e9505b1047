/* Stand-in for androidx.window's Bounds: a window's rectangle. */
package unnamed;

public final class WindowBounds {
    private final android.graphics.Rect rect;

    public WindowBounds(android.graphics.Rect rect) {
        this.rect = rect;
    }

    public android.graphics.Rect toRect() {
        return new android.graphics.Rect(rect);
    }
}
