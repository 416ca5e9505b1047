/* Stand-in for Compose's vector path command PathNode.VerticalTo (Compose's vector graphics, copied into TaggedTask's path-data parser). */
package unnamed;

public final class PathVerticalTo extends PathNode {
    public final float y;

    public PathVerticalTo(float y) {
        this.y = y;
    }
}
