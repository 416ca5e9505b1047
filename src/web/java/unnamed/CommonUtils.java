package unnamed;

import com.galtevia.data.Position;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Shrinker-merged helpers of the app (Kotlin's listOf/arrayListOf, the map position to a Maps
 * LatLng). Other roles of this merged name may add their members here.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    public static ArrayList arrayListOf(Object[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    public static LatLng toLatLng(Position position) {
        return new LatLng(position.getLatitude(), position.getLongitude());
    }
}
