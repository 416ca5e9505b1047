/* Stand-in for Compose's vector path command PathNode.RelativeReflectiveCurveTo (Compose's vector graphics, copied into TaggedTask's path-data parser). */
package unnamed;

public final class PathRelativeReflectiveCurveTo extends PathNode {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public PathRelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2) {
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }
}
