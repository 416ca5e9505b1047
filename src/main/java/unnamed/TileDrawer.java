package unnamed;

import android.graphics.Canvas;

/**
 * Draws one layer of a map tile: the tile's size, style and zoom, and its top-left and
 * bottom-right corners in map coordinates.
 */
public interface TileDrawer {
    void draw(Canvas canvas, int width, int height, TileStyle style, float zoom, MercatorPoint topLeft, MercatorPoint bottomRight);

    boolean shouldDraw(int width, int height, TileStyle style, MercatorPoint topLeft, MercatorPoint bottomRight);

    boolean needsRedraw();

    boolean isEnabled();

    void onViewportChanged(MercatorPoint topLeft, MercatorPoint bottomRight);
}
