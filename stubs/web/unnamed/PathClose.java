/* Stand-in for Compose's vector path command PathNode.Close (Compose's vector graphics, copied into TaggedTask's path-data parser): closes the current contour. */
package unnamed;

public final class PathClose extends PathNode {
    public static final PathClose INSTANCE = new PathClose();

    private PathClose() {
    }
}
