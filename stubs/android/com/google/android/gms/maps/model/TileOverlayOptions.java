/* Stand-in for the Maps SDK's TileOverlayOptions: what a stand-in tile overlay starts with. */
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {
    private TileProvider tileProvider;
    private float zIndex;
    private boolean visible = true;
    private boolean fadeIn = true;
    private float transparency;

    public TileOverlayOptions tileProvider(TileProvider provider) { this.tileProvider = provider; return this; }
    public TileOverlayOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public TileOverlayOptions visible(boolean visible) { this.visible = visible; return this; }
    public TileOverlayOptions fadeIn(boolean fadeIn) { this.fadeIn = fadeIn; return this; }
    /**
     * Takes any value here; the SDK throws IllegalArgumentException outside 0 to 1.
     */
    public TileOverlayOptions transparency(float transparency) { this.transparency = transparency; return this; }

    public TileProvider getTileProvider() { return tileProvider; }
    public float getZIndex() { return zIndex; }
    public boolean isVisible() { return visible; }
    public boolean getFadeIn() { return fadeIn; }
    public float getTransparency() { return transparency; }
}
