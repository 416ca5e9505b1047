package unnamed;

/** The border draw of a simple rounded rectangle: filled or stroked with the brush. */
public final class RoundRectBorderDraw {
    public final boolean fill;
    public final BorderBrush brush;
    public final long cornerRadius;
    public final float halfStroke;
    public final float stroke;
    public final long topLeft;
    public final long size;
    public final StrokeSpec strokeSpec;

    public RoundRectBorderDraw(boolean fill, BorderBrush brush, long cornerRadius, float halfStroke, float stroke, long topLeft,
            long size, StrokeSpec strokeSpec) {
        this.fill = fill;
        this.brush = brush;
        this.cornerRadius = cornerRadius;
        this.halfStroke = halfStroke;
        this.stroke = stroke;
        this.topLeft = topLeft;
        this.size = size;
        this.strokeSpec = strokeSpec;
    }
}
