/* Stand-in for the Maps SDK's Circle: a circle of the stand-in map. */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public class Circle {
    private final GoogleMap map;
    private final CircleOptions options;

    public Circle(GoogleMap map, CircleOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getCenter() { return options.center; }
    public double getRadius() { return options.radius; }
    public int getFillColor() { return options.fillColor; }
    /**
     * Writes into the given CircleOptions; the SDK's Circle leaves them unchanged.
     */
    public void setCenter(LatLng center) { options.center = center; }
    public void setRadius(double radius) { options.radius = radius; }

    public void remove() { map.getCirclesInternal().remove(this); }
}
