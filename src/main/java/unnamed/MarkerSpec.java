/*
 * Holds the values of one map marker's options and turns them into a Google Maps MarkerOptions
 * with toOptions.
 */
package unnamed;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/** How one map marker is placed and drawn (the values of its MarkerOptions). */
public final class MarkerSpec {
    public LatLng position;
    public BitmapDescriptor icon;
    public float anchorU;
    public float anchorV;
    public boolean visible;
    public boolean flat;
    public float rotation;
    public float infoWindowAnchorU;
    public float infoWindowAnchorV;
    public float alpha;
    public int collisionBehavior;
    public float zIndex;

    /**
     * Anchors, visibility, flatness, rotation, info-window anchor, alpha and z-index are copied as
     * they stand, so a field left at its Java default (0 or false) is applied as that value.
     */
    public MarkerOptions toOptions() {
        MarkerOptions options = new MarkerOptions()
                .anchor(anchorU, anchorV)
                .visible(visible)
                .flat(flat)
                .rotation(rotation)
                .infoWindowAnchor(infoWindowAnchorU, infoWindowAnchorV)
                .alpha(alpha)
                .zIndex(zIndex);
        // Position and icon are set only when non-null; a null one leaves the MarkerOptions
        // default in place.
        if (position != null) {
            options.position(position);
        }
        if (icon != null) {
            options.icon(icon);
        }
        return options;
    }
}
