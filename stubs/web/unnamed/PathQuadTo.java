/* Stand-in for Compose's vector path command PathNode.QuadTo (Compose's vector graphics, copied into TaggedTask's path-data parser). */
package unnamed;

public final class PathQuadTo extends PathNode {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public PathQuadTo(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }
}
