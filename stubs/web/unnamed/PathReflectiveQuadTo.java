/* Stand-in for Compose's vector path command PathNode.ReflectiveQuadTo (Compose's vector graphics, copied into TaggedTask's path-data parser). */
package unnamed;

public final class PathReflectiveQuadTo extends PathNode {
    public final float x;
    public final float y;

    public PathReflectiveQuadTo(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
