package unnamed;

import android.graphics.Canvas;

/**
 * Draws the map's wind indicators (arrows or barbs) for one frame: the overlay resets it, adds an
 * indicator at each grid point it samples, then draws the collected shapes at once.
 */
public interface WindIndicatorPainter {
    /** Clears the shapes of the previous frame. */
    void reset(float x);

    /** Painters with a higher priority are drawn over those with a lower one. */
    int drawPriority();

    /** Adds the indicator for the wind at (x, y), width being the indicator's length in pixels. */
    void addIndicator(Canvas canvas, float width, float x, float y, double dx, double dy, boolean arrowRotated, WindFieldSampler gradient);

    /** The distance in pixels between two indicators. */
    float indicatorSpacing(float width);

    void draw(Canvas canvas);
}
