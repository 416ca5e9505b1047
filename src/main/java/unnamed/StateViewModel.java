package unnamed;

import com.galtevia.data.ApiResult;

public final class StateViewModel extends ScopedViewModel {

    public final EventHandler stateFlow;
    public final WindDataSource preferences;
    public final AnalyticsTracker settings;
    public final Subscriptions disposables;
    public final BitmapShareCallback analytics;
    public final EventHandler sharedState;
    public final DataRepository repository;

    public StateViewModel(
            AnalyticsTracker settings,
            WindDataSource preferences,
            BitmapShareCallback analytics,
            DataRepository repository) {
        this.repository = repository;
        this.settings = settings;
        this.preferences = preferences;
        this.analytics = analytics;
        disposables = new Subscriptions((byte) 0);
        // Initial state is LoadState(false, ...) with an ApiResult holding no data. sharedState is
        // the same object as stateFlow.
        stateFlow = AppUtils.wrapValue(new LoadState(false, new ApiResult<>(null, null, 7)));
        sharedState = stateFlow;
    }

    @Override
    public final void onCleared() {
        disposables.clear();
    }
}
