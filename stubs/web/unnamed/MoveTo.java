/* Stand-in for MoveTo: start a sub-path at x, y (Compose's vector graphics (androidx.compose.ui.graphics.vector), copied into AppUtils2's icon builder). */
package unnamed;

public final class MoveTo extends PathNode {
    public final float x;
    public final float y;

    public MoveTo(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
