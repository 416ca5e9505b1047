/* Stand-in for Compose's vector path command PathNode.RelativeLineTo (Compose's vector graphics, copied into TaggedTask's path-data parser). */
package unnamed;

public final class PathRelativeLineTo extends PathNode {
    public final float dx;
    public final float dy;

    public PathRelativeLineTo(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
