package unnamed;

import com.galtevia.data.Position;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Shrinker-merged helpers of the app (Kotlin's arrayListOf, a spot's position to a Maps LatLng),
 * the same helpers as {@link CommonUtils} under a second merged name.
 */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static ArrayList arrayListOf(Object[] elements) {
        return CommonUtils.arrayListOf(elements);
    }

    public static LatLng toLatLng(Position position) {
        return CommonUtils.toLatLng(position);
    }
}
