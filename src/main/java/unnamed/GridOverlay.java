package unnamed;

import android.graphics.Canvas;

import com.galtevia.data.maps.IDataTile;

/**
 * A layer the map draws over its forecast tiles at the points of a grid (the value grids): what is
 * drawn under the values, the size of a value's text, the layer's z order and the value at one
 * grid point, read from the tile under it.
 */
public interface GridOverlay {
    void drawBackground(Canvas canvas);

    void onScaleChanged(float scale);

    float measureText(float scale);

    int getZIndex();

    void drawValue(Canvas canvas, float scale, float x, float y, double latitude, double longitude, boolean selected, IDataTile tile);
}
