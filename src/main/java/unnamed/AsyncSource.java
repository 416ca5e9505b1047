package unnamed;

import com.galtevia.data.ApiResult;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/**
 * One asynchronous load of the overlay's data tile (ForecastTileLoader.load): a Single of the
 * loaded tile's ApiResult, run when subscribed.
 */
public final class AsyncSource extends Single<ApiResult> {
    private final Single<ApiResult> source;

    public AsyncSource(Single<ApiResult> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super ApiResult> observer) {
        source.subscribe(observer);
    }
}
