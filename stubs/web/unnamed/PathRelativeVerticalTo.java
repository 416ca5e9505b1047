/* Stand-in for Compose's vector path command PathNode.RelativeVerticalTo (Compose's vector graphics, copied into TaggedTask's path-data parser). */
package unnamed;

public final class PathRelativeVerticalTo extends PathNode {
    public final float dy;

    public PathRelativeVerticalTo(float dy) {
        this.dy = dy;
    }
}
