/* Stand-in for ImageVector.Builder: single use, with a stack of open groups (Compose's vector graphics (androidx.compose.ui.graphics.vector), copied into AppUtils2's icon builder). */
package unnamed;

public final class VectorIconBuilder {
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;
    public final java.util.ArrayList<GroupNode> groupStack = new java.util.ArrayList<>();
    public boolean consumed;

    /** The last argument is the Kotlin default-argument mask of the original constructor. */
    public VectorIconBuilder(float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
                             long tintColor, int tintBlendMode, boolean autoMirror, int defaultsMask) {
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = tintColor;
        this.tintBlendMode = tintBlendMode;
        this.autoMirror = autoMirror;
        groupStack.add(new GroupNode(""));
    }

    public VectorIcon build() {
        if (consumed) {
            throw new IllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        consumed = true;
        return new VectorIcon(defaultWidth, defaultHeight, viewportWidth, viewportHeight, groupStack.get(0), autoMirror);
    }
}
