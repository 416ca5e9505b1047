/*
 * Stand-in for the Maps SDK's UiSettings (play-services-maps cannot draw without its device
 * service): the map's gesture and control switches, kept as set.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomGestures = true;
    private boolean scrollGestures = true;
    private boolean tiltGestures = true;
    private boolean rotateGestures = true;
    private boolean mapToolbar = true;

    public void setAllGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
        scrollGestures = enabled;
        tiltGestures = enabled;
        rotateGestures = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }

    public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }

    public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }

    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }

    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }

    public boolean isZoomGesturesEnabled() { return zoomGestures; }

    public boolean isScrollGesturesEnabled() { return scrollGestures; }

    public boolean isTiltGesturesEnabled() { return tiltGestures; }

    public boolean isRotateGesturesEnabled() { return rotateGestures; }

    public boolean isMapToolbarEnabled() { return mapToolbar; }
}
