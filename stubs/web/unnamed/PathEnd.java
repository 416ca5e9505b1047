/* Stand-in for PathNode.Close: closes the sub-path (Compose's vector graphics (androidx.compose.ui.graphics.vector), copied into AppUtils2's icon builder). */
package unnamed;

public final class PathEnd extends PathNode {
    public static final PathEnd CLOSE = new PathEnd();

    private PathEnd() {
    }
}
