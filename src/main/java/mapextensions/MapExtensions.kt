package mapextensions

import android.view.View
import com.galtevia.data.BoundingBox
import com.galtevia.data.Position
import com.google.android.gms.maps.GoogleMap

/**
 * The part of the earth the map shows in the given view, or null while the view has no size yet.
 */
fun GoogleMap.boundingBox2(view: View): BoundingBox? {
    if (view.width == 0 || view.height == 0) {
        return null
    }
    val bounds = projection.visibleRegion.latLngBounds
    return BoundingBox(
        Position(bounds.southwest.latitude, bounds.southwest.longitude),
        Position(bounds.northeast.latitude, bounds.northeast.longitude)
    )
}
