/* Stand-in for Compose's vector path command PathNode.RelativeMoveTo (Compose's vector graphics, copied into TaggedTask's path-data parser). */
package unnamed;

public final class PathRelativeMoveTo extends PathNode {
    public final float dx;
    public final float dy;

    public PathRelativeMoveTo(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
