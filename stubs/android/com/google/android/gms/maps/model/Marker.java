/* Stand-in for the Maps SDK's Marker: a marker of the stand-in map, holding what is set on it. */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public class Marker {
    private final GoogleMap map;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private float alpha;
    private boolean visible;
    private float zIndex;
    private Object tag;
    private boolean infoWindowShown;

    /**
     * Copies only position, title, icon, alpha, visibility and z-index; the anchor, flatness,
     * rotation and info-window anchor set on the options are dropped, while the SDK's marker keeps
     * them.
     */
    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
        this.alpha = options.getAlpha();
        this.visible = options.isVisible();
        this.zIndex = options.getZIndex();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public void showInfoWindow() { infoWindowShown = true; }
    public void hideInfoWindow() { infoWindowShown = false; }
    public boolean isInfoWindowShown() { return infoWindowShown; }

    /** The colour the stand-in map draws it in: the icon's hue, red without one. */
    public float hue() { return icon != null ? icon.hue : 0f; }

    public void remove() { map.getMarkersInternal().remove(this); }
}
