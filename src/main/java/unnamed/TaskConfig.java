package unnamed;

import android.graphics.Canvas;

/**
 * A renderer of the map overlay's symbol grid: the tile drawer lays a staggered grid of cells over
 * the visible tile and asks the renderer to draw one symbol per cell.
 */
public interface TaskConfig {
    /** The symbol scale for a zoom level. */
    float scaleForZoom(float zoom);

    /** Called once per tile before its cells are drawn, with the tile's symbol scale. */
    void prepare(float scale);

    /** The number of grid cells per world width at zoom 0. */
    int getTileSize();

    void drawTile(Canvas canvas, float scale, float screenX, float screenY, double mapX, double mapY, boolean alternate,
            TileStyle style);

    /** Called once per tile after its last cell. */
    void finishDrawing(Canvas canvas);
}
