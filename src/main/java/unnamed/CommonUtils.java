package unnamed;

import com.galtevia.data.Position;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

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

    /** The ads SDK's chaining of its service futures (Guava's transformAsync). */
    public static FutureFallbackListeners transformAsync(ListenableFuture input, AsyncFunction function, Executor executor) {
        return new FutureFallbackListeners(Futures.transformAsync(input, function, executor));
    }

    /** A view of the future whose cancellation does not reach it (Guava's nonCancellationPropagating). */
    public static ListenableFuture nonCancellable(ListenableFuture future) {
        return Futures.nonCancellationPropagating(future);
    }
}
