package unnamed;

import com.galtevia.data.ApiResult;
import com.galtevia.data.ApiTimeData;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;

/**
 * The shrinker's merged file class of the map's load helpers (Kotlin's loadOnEvent and its local
 * innerLoad, which MapLoadAction references). Members are added as their callers need them.
 */
public final class TypefaceLoader {

    private TypefaceLoader() {
    }

    /**
     * One load of loadOnEvent: the state turns fetching (keeping the last result), then takes each
     * result the block's source gives; an error becomes a result with that error, and the end of the
     * source completes the load. The state's refresh runs the same load again. The subscription
     * belongs to the caller's disposables.
     */
    public static void innerLoad(CompositeDisposable disposables, Function0 block, MapMarkerDisplay state) {
        LoadingState current = (LoadingState) state.value;
        MapLoadAction refresh = new MapLoadAction(state, block, disposables, (byte) 0);
        state.setValue(new LoadingState(true, false, false, current != null ? current.result : null, refresh, "innerLoad"));
        disposables.add(LoadingResults.toObservable(block.invoke()).subscribe(
                result -> state.setValue(new LoadingState(true, false, true, (ApiResult<?>) result, refresh, "onNext")),
                error -> state.setValue(new LoadingState(false, true, false,
                        new ApiResult(new ApiTimeData(), null, LoadingResults.asGalteviaException(error)), refresh, "onError")),
                () -> state.setValue(new LoadingState(false, true, false,
                        ((LoadingState) state.value).result, refresh, "onComplete"))));
    }
}
