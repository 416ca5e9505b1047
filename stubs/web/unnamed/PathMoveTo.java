/* Stand-in for Compose's vector path command PathNode.MoveTo (Compose's vector graphics, copied into TaggedTask's path-data parser). */
package unnamed;

public final class PathMoveTo extends PathNode {
    public final float x;
    public final float y;

    public PathMoveTo(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
