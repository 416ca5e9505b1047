/* Stand-in for Compose's vector path command PathNode.LineTo (Compose's vector graphics, copied into TaggedTask's path-data parser). */
package unnamed;

public final class PathLineTo extends PathNode {
    public final float x;
    public final float y;

    public PathLineTo(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
