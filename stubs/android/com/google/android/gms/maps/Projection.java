/*
 * Stand-in for the Maps SDK's Projection: Web Mercator between the map's camera and its view,
 * 256dp per world at zoom 0, the camera target at the middle of the padded view.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final double worldSize;
    private final double centerX;
    private final double centerY;
    private final double originX;
    private final double originY;
    private final int width;
    private final int height;

    /**
     * Uses only the camera's target and zoom, so bearing and tilt are ignored here, while the
     * SDK's projection accounts for both.
     */
    Projection(GoogleMap map) {
        worldSize = 256.0 * map.density * Math.pow(2, map.camera.zoom);
        width = map.width;
        height = map.height;
        centerX = (map.padding[0] + (width - map.padding[2])) / 2.0;
        centerY = (map.padding[1] + (height - map.padding[3])) / 2.0;
        originX = worldX(map.camera.target.longitude);
        originY = worldY(map.camera.target.latitude);
    }

    private double worldX(double lon) { return (lon + 180.0) / 360.0 * worldSize; }

    private double worldY(double lat) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    public Point toScreenLocation(LatLng position) {
        double dx = worldX(position.longitude) - originX;
        // the nearer copy of the world, across the antimeridian
        if (dx > worldSize / 2) dx -= worldSize;
        if (dx < -worldSize / 2) dx += worldSize;
        return new Point((int) Math.round(centerX + dx),
                (int) Math.round(centerY + worldY(position.latitude) - originY));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = (originX + point.x - centerX) / worldSize;
        double y = (originY + point.y - centerY) / worldSize;
        double lon = x * 360.0 - 180.0;
        lon = ((lon + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, lon);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight,
                new LatLngBounds(new LatLng(nearLeft.latitude, nearLeft.longitude),
                        new LatLng(farRight.latitude, farRight.longitude)));
    }
}
