/* Stand-in for HorizontalLineTo: a horizontal line to x (Compose's vector graphics (androidx.compose.ui.graphics.vector), copied into AppUtils2's icon builder). */
package unnamed;

public final class HorizontalTo extends PathNode {
    public final float x;

    public HorizontalTo(float x) {
        this.x = x;
    }
}
