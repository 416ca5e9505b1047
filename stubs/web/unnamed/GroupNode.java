/* Stand-in for VectorGroup while being built: its children (Compose's vector graphics (androidx.compose.ui.graphics.vector), copied into AppUtils2's icon builder). */
package unnamed;

public final class GroupNode {
    public final String name;
    public final java.util.List<Object> children = new java.util.ArrayList<>();

    public GroupNode(String name) {
        this.name = name;
    }
}
