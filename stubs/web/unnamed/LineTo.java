/* Stand-in for LineTo: a line to x, y (Compose's vector graphics (androidx.compose.ui.graphics.vector), copied into AppUtils2's icon builder). */
package unnamed;

public final class LineTo extends PathNode {
    public final float x;
    public final float y;

    public LineTo(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
