/* Stand-in for RelativeVerticalLineTo: a vertical line by dy (Compose's vector graphics (androidx.compose.ui.graphics.vector), copied into AppUtils2's icon builder). */
package unnamed;

public final class RelativeVerticalTo extends PathNode {
    public final float dy;

    public RelativeVerticalTo(float dy) {
        this.dy = dy;
    }
}
