package unnamed;

/** The border draw of a rectangle: the brush at topLeft over size with the style. */
public final class RectBorderDraw {
    public final BorderBrush brush;
    public final long topLeft;
    public final long size;
    public final DrawStyle style;

    public RectBorderDraw(BorderBrush brush, long topLeft, long size, DrawStyle style) {
        this.brush = brush;
        this.topLeft = topLeft;
        this.size = size;
        this.style = style;
    }
}
