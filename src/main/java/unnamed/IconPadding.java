package unnamed;

/** How far a marker icon's touch area is inset from its bitmap edges, in pixels. */
public final class IconPadding {
    public static final IconPadding NONE = new IconPadding(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public IconPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
