/* Stand-in for Compose's vector path command PathNode.RelativeHorizontalTo (Compose's vector graphics, copied into TaggedTask's path-data parser). */
package unnamed;

public final class PathRelativeHorizontalTo extends PathNode {
    public final float dx;

    public PathRelativeHorizontalTo(float dx) {
        this.dx = dx;
    }
}
