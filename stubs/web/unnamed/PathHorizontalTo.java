/* Stand-in for Compose's vector path command PathNode.HorizontalTo (Compose's vector graphics, copied into TaggedTask's path-data parser). */
package unnamed;

public final class PathHorizontalTo extends PathNode {
    public final float x;

    public PathHorizontalTo(float x) {
        this.x = x;
    }
}
