/*
 * Stand-in for the Maps SDK's TileOverlay: a tile layer of the stand-in map, holding its tile
 * provider and what is set on it. The stand-in map asks no tiles itself; a tile is what the
 * provider answers for it (getTile).
 */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public class TileOverlay {
    private final GoogleMap map;
    private final TileProvider tileProvider;
    private float zIndex;
    private boolean visible;
    private boolean fadeIn;
    private float transparency;

    public TileOverlay(GoogleMap map, TileOverlayOptions options) {
        this.map = map;
        this.tileProvider = options.getTileProvider();
        this.zIndex = options.getZIndex();
        this.visible = options.isVisible();
        this.fadeIn = options.getFadeIn();
        this.transparency = options.getTransparency();
    }

    public TileProvider getTileProvider() { return tileProvider; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean getFadeIn() { return fadeIn; }
    public float getTransparency() { return transparency; }
    public void setTransparency(float transparency) { this.transparency = transparency; }

    /** The tile of the layer at x, y, zoom, as the map would draw it. */
    public Tile getTile(int x, int y, int zoom) { return tileProvider.getTile(x, y, zoom); }

    /** The stand-in keeps no tile cache (tiles are asked of the provider on each draw): nothing to clear. */
    public void clearTileCache() { }
    public void remove() { map.getTileOverlaysInternal().remove(this); }
}
