/* Stand-in for a vector path command (PathNode) (Compose's vector graphics (androidx.compose.ui.graphics.vector), copied into AppUtils2's icon builder). */
package unnamed;

public abstract class PathNode {
}
